/*
 * Back dismisses the manager only on key release and consumes the event; the press-down and every
 * other key return false, leaving the default handling.
 */
package com.branolio.kaoyango.av;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back closes the dialog.
 */
final class ManagerKeyListener implements DialogInterface.OnKeyListener {
	private AdDialogManager manager;

	ManagerKeyListener(AdDialogManager manager) {
		this.manager = manager;
	}

	public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
		if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
			this.manager.dismiss();
			return true;
		}
		return false;
	}
}

/*
 * On cancel, calls sendMogoCloseed on the manager's adapter; when the manager has no adapter,
 * cancelling does nothing further.
 */
package com.branolio.kaoyango.av;

import android.content.DialogInterface;

/**
 * Tells the adapter that its ad was closed.
 */
final class ManagerCancelListener implements DialogInterface.OnCancelListener {
	private AdDialogManager manager;

	ManagerCancelListener(AdDialogManager manager) {
		this.manager = manager;
	}

	public final void onCancel(DialogInterface dialogInterface) {
		if (this.manager.adapter != null) {
			this.manager.adapter.sendMogoCloseed();
		}
	}
}

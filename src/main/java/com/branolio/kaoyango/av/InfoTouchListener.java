/*
 * When a touch is released, refills the info dialog's text and reopens its popup by closing and
 * then opening it; the event is not consumed.
 */
package com.branolio.kaoyango.av;

import android.view.MotionEvent;
import android.view.View;

final class InfoTouchListener implements View.OnTouchListener {
	private ShowInfoDialog dialog;

	InfoTouchListener(ShowInfoDialog dialog) {
		this.dialog = dialog;
	}

	public final boolean onTouch(View v, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			ShowInfoDialog.fillText(this.dialog);
			if (this.dialog.popup != null) {
				this.dialog.popup.close();
				this.dialog.popup.open();
			}
		}
		return false;
	}
}

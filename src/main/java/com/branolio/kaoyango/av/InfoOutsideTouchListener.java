/*
 * Closes the info dialog when a touch is released and leaves the event unconsumed.
 */
package com.branolio.kaoyango.av;

import android.view.MotionEvent;
import android.view.View;

final class InfoOutsideTouchListener implements View.OnTouchListener {
	private ShowInfoDialog dialog;

	InfoOutsideTouchListener(ShowInfoDialog _dialog) {
		dialog = _dialog;
	}

	public final boolean onTouch(View v, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			dialog.closeInfo();
		}
		return false;
	}
}

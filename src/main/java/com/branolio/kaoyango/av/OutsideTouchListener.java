/*
 * Treats a press on the view as an ad click: reports it to the adapter and closes the dialog,
 * leaving the event unconsumed.
 */
package com.branolio.kaoyango.av;

import android.view.MotionEvent;
import android.view.View;

final class OutsideTouchListener implements View.OnTouchListener {
	private ShowFullScreenDialog dialog;

	OutsideTouchListener(ShowFullScreenDialog dialog) {
		this.dialog = dialog;
	}

	  public final boolean onTouch(View view, MotionEvent motionEvent) {
	  if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
	  dialog.adapter.sendClicked();
	  dialog.closeDialog();
	  }
	  return false;
	  }
}

/*
 * Cancel handler for an adapter-backed dialog: it disables orientation tracking, clears the
 * restore flag, reports the close and runs cleanUp.
 */
package com.branolio.kaoyango.av;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnCancelListener {
	private ShowFullScreenDialog dialog;

	CancelListener(ShowFullScreenDialog dialog) {
		this.dialog = dialog;
	}

	  public final void onCancel(DialogInterface dialogInterface) {
	  if (dialog.orientationListener != null) {
	  dialog.orientationListener.disable();
	  }
	  if (dialog.restorePending) {
	  ShowFullScreenDialog.setRestorePending(dialog, false);
	  }
	  if (dialog.adapter != null) {
	  // the timer ran out, so the dialog closed itself
	  if (dialog.timerMillis != 0L && (dialog.timerMillis / 1000L - dialog.timerSeconds) == -1L) {
	  dialog.adapter.sendAutoClosed();
	  } else {
	  dialog.adapter.sendClosed();
	  }
	  }

	  ShowFullScreenDialog.cleanUp(dialog, 0);
	  }
}

/*
 * Routes a back press on the full-screen dialog to its adapter's close-button handler, using the
 * dialog's back press counter.
 */
package com.branolio.kaoyango.av;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener {
	private ShowFullScreenDialog dialog;

	BackKeyListener(ShowFullScreenDialog dialog) {
		this.dialog = dialog;
	}

	  public final boolean onKey(DialogInterface dialogInterface, int keyCode,
	  KeyEvent keyEvent) {
	  boolean retval = true;
	  // only the first back press is handed to the adapter
	  if (keyCode == KeyEvent.KEYCODE_BACK && dialog.backPressCount == 0) {
	  dialog.backPressCount++;
	  if (dialog.adapter != null) {
	  if (dialog.adapter.onClickCloseButton()) {
	  } else
	  retval = false;
	  } else if (dialog.customAdapter != null) {
	  if (dialog.customAdapter.onClickCloseButton()) {
	  } else
	  retval = false;
	  } else
	  retval = false;
	  } else {
	  ShowFullScreenDialog.setBackPressCount(dialog, 0);
	  retval = false;
	  }
	  return retval;
	  }
}

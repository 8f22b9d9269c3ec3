/*
 * Closes the dialog when the adapter or the custom adapter returns false from onClickCloseButton.
 */
package com.branolio.kaoyango.av;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	private ShowFullScreenDialog dialog;

	CloseClickListener(ShowFullScreenDialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(View p1) {
		if ((this.dialog.adapter != null) && (!this.dialog.adapter.onClickCloseButton()))
			this.dialog.closeDialog();
		// This check is separate from the one above, so with both adapters set closeDialog can run
		// twice.
		if ((this.dialog.customAdapter != null) && (!this.dialog.customAdapter.onClickCloseButton())) {
			this.dialog.closeDialog();
		}
	}
}

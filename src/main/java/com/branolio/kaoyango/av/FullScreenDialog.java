/*
 * Translucent, title-free full-screen dialog that records the current orientation on its owner and
 * then builds the content.
 */
package com.branolio.kaoyango.av;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

final class FullScreenDialog extends Dialog {
	private ShowFullScreenDialog dialog;

	FullScreenDialog(ShowFullScreenDialog showFullScreenDialog, Context paramContext) {
		super(paramContext,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this.dialog = showFullScreenDialog;
	}

	protected final void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		// Stored first so the orientation listener compares later changes against it.
		this.dialog.orientation = this.dialog.context.getResources().getConfiguration().orientation;
		ShowFullScreenDialog.createContent(this.dialog);
	}
}

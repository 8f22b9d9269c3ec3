/*
 * Dialog button listener with an empty onClick; its constructor ignores the fragment it receives.
 */
package com.branolio.kaoyango.util;

import android.content.DialogInterface;

/**
 * DialogListener that do nothing.
 */
final class EmptyDialogListener implements DialogInterface.OnClickListener {

	EmptyDialogListener(InitContentFragment fragment) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}

}

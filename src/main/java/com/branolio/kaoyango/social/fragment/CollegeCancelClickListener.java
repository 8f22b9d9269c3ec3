/*
 * Dialog button handler that does nothing, so pressing it only lets the dialog close without
 * choosing a college.
 */
package com.branolio.kaoyango.social.fragment;

import android.content.DialogInterface;

final class CollegeCancelClickListener implements DialogInterface.OnClickListener {

	CollegeCancelClickListener(PostsSameAimFragment fragment) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}
}

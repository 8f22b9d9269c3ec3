/*
 * Dialog button handler that does nothing and ignores its fragment, so pressing it only lets the
 * dialog close.
 */
package com.branolio.kaoyango.social.fragment;

import android.content.DialogInterface;

final class PostsCancelClickListener implements DialogInterface.OnClickListener {

	PostsCancelClickListener(PostsFragment fragment) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
	}
}

/*
 * Dialog button handler that sends the posts fragment to its write-user-data screen, whatever
 * button index it receives.
 */
package com.branolio.kaoyango.social.fragment;

import android.content.DialogInterface;

final class PostsAddClickListener implements DialogInterface.OnClickListener {

	private PostsFragment fragment;

	PostsAddClickListener(PostsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		fragment.goToWriteUserDataActivity();
	}
}

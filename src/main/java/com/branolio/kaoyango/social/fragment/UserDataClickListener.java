/*
 * Click handler bound to one comment that opens the commenter's profile through the owning
 * adapter's postCommentsFragment, so the adapter must hold that fragment before a click arrives.
 */
package com.branolio.kaoyango.social.fragment;

import android.view.View;

import com.branolio.kaoyango.social.bmob.model.Comment;

final class UserDataClickListener implements View.OnClickListener {
	
	private final Comment userData;
	private PostCommentsAdapter owner;

	UserDataClickListener(PostCommentsAdapter owner, Comment userData) {
		this.owner = owner;
		this.userData = userData;
	}

	@Override
	public final void onClick(View v) {
		owner.postCommentsFragment.goToShowUserDataActivity(userData.getCommenter());
	}
}

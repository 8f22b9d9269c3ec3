/*
 * When the post avatar is clicked, opens the user data screen for the author of the post shown in
 * the adapter's fragment.
 */
package com.branolio.kaoyango.social.fragment;

import android.view.View;

final class PosterClickListener implements View.OnClickListener
{
	private PostCommentsAdapter adapter;

	PosterClickListener(PostCommentsAdapter pca)
	{
		adapter = pca;
	}

	@Override
	public final void onClick(View v)
	{
		adapter.postCommentsFragment.goToShowUserDataActivity(adapter.postCommentsFragment.post.getPoster());
	}
}

/*
 * Click handler bound to one post; tapping the poster's icon asks the adapter's fragment to open
 * that poster's profile screen.
 */
package com.branolio.kaoyango.social.fragment;

import android.view.View;

import com.branolio.kaoyango.social.bmob.model.Post;

final class PostsPosterClickListener implements View.OnClickListener {
	private final Post post;
	private PostsAdapter adapter;

	PostsPosterClickListener(PostsAdapter adapter, Post post) {
		this.adapter = adapter;
		this.post = post;
	}

	@Override
	public final void onClick(View v) {
		adapter.fragment.goToShowUserDataActivity(post.getPoster());
	}
}

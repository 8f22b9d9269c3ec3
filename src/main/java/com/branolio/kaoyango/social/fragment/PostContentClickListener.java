/*
 * Click handler bound to one post; tapping the post's content asks the adapter's fragment to open
 * that post in the single-post screen.
 */
package com.branolio.kaoyango.social.fragment;

import android.view.View;

import com.branolio.kaoyango.social.bmob.model.Post;

final class PostContentClickListener implements View.OnClickListener {
	private final Post post;
	private PostsAdapter adapter;

	PostContentClickListener(PostsAdapter adapter, Post post) {
		this.adapter = adapter;
		this.post = post;
	}

	@Override
	public final void onClick(View v) {
		adapter.fragment.goToSinglePostActivity(post);
	}
}

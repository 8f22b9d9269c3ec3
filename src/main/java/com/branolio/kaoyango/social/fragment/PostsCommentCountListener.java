/*
 * Writes a post's comment count into the row holder it was created with, using the total-count
 * format string, unless the row has since been bound to another post. On success, the count
 * is passed as the format's single argument. A failed count shows the same text with 0, so the
 * view never keeps stale text.
 */
package com.branolio.kaoyango.social.fragment;

import cn.bmob.v3.listener.CountListener;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.bmob.model.Post;

final class PostsCommentCountListener implements CountListener {
	private PostsAdapter adapter;
	private final PostViewHolder holder;
	private final Post post;

	PostsCommentCountListener(PostsAdapter adapter, PostViewHolder holder, Post post) {
		this.adapter = adapter;
		this.holder = holder;
		this.post = post;
	}

	@Override
	public final void onFailure(int code, String msg) {
		if (holder.commentCountView.getTag() != post) {
			return;
		}
		String str = String.format(
				adapter.fragment.getString(R.string.total_count_of_comment),
				0);
		System.out.println("the comment number is " + str);
		holder.commentCountView.setText(str);
	}

	@Override
	public final void onSuccess(int count) {
		if (holder.commentCountView.getTag() != post) {
			return;
		}
		String str = String.format(this.adapter.commentCountFormat,
				count);
		System.out.println("the comment number is " + str);
		holder.commentCountView.setText(str);
	}
}

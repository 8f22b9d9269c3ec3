/*
 * Receives one page of comments for a post, appends them to the fragment's list and stops the
 * pull-to-refresh indicator.
 */
package com.branolio.kaoyango.social.fragment;

import cn.bmob.v3.listener.FindListener;

import com.branolio.kaoyango.social.bmob.model.Comment;

import java.util.List;

final class CommentsFindListener implements FindListener<Comment>
{
	private PostCommentsFragment postCommentsFragment;

	CommentsFindListener(PostCommentsFragment pf)
	{
		postCommentsFragment = pf;
	}

	@Override
	public final void onError(int code, String msg)
	{
		// Ending the refresh here lets the list leave its loading state even when the query fails.
		postCommentsFragment.listView.onRefreshComplete();
	}

	@Override
	public final void onSuccess(List<Comment> comments)
	{
		for (Comment comment : comments)
		{
			postCommentsFragment.comments.add(comment);
		}
		postCommentsFragment.myAdapter.notifyDataSetChanged();
		// The next query skips 5 more comments, so an offset of 10 becomes 15.
		postCommentsFragment.commentSkip += 5;
		postCommentsFragment.listView.onRefreshComplete();
	}
}

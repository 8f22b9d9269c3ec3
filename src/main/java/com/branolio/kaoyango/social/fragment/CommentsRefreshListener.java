/*
 * Connects the comment list's pull-to-refresh gestures to the fragment: pulling up loads the next
 * page of comments, while pulling down does nothing.
 */
package com.branolio.kaoyango.social.fragment;

import android.widget.ListView;

import com.branolio.kaoyango.pulltorefresh.PullToRefreshBase;

final class CommentsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>
{
	private PostCommentsFragment postCommentsFragment;

	CommentsRefreshListener(PostCommentsFragment pcf)
	{
		postCommentsFragment = pcf;
	}

	/**
	 * Pull-down is ignored, so the list only grows from the bottom.
	 */
	@Override
	public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
	{
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		postCommentsFragment.getMoreComments();
	}
}

/*
 * Pull-to-refresh handler for the posts list. A pull from the top goes to the fragment's initPosts
 * and a pull from the bottom goes to getMorePosts; the fragment does all the querying.
 */
package com.branolio.kaoyango.social.fragment;

import android.widget.ListView;

import com.branolio.kaoyango.pulltorefresh.PullToRefreshBase;

final class PostsRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView> {
	private PostsFragment fragment;

	PostsRefreshListener(PostsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		fragment.initPosts();
	}

	@Override
	public final void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		fragment.getMorePosts();
	}
}

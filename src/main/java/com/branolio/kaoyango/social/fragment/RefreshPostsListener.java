/*
 * Pull-to-refresh handler for a user's post list; each pull calls getPosts, whose answer
 * PostsFindListener appends before ending the refresh.
 */
package com.branolio.kaoyango.social.fragment;

import android.widget.ListView;

import com.branolio.kaoyango.pulltorefresh.PullToRefreshBase;

final class RefreshPostsListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private ShowUserDataFragment fragment;

    RefreshPostsListener(ShowUserDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.getPosts();
    }
}

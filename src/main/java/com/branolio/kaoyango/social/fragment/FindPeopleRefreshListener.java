/*
 * Pull-to-refresh handler for the people list; every pull asks the fragment for more user data,
 * which UserDataFindListener appends rather than replaces.
 */
package com.branolio.kaoyango.social.fragment;

import android.widget.ListView;

import com.branolio.kaoyango.pulltorefresh.PullToRefreshBase;

final class FindPeopleRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private FindPeopleFragment fragment;

    FindPeopleRefreshListener(FindPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.getMoreUserData();
    }
}

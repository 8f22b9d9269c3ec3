/*
 * Pull-event listener that ignores every pull state and direction; the fragment passed to the
 * constructor is neither stored nor used.
 */
package com.branolio.kaoyango.social.fragment;

import android.widget.ListView;

import com.branolio.kaoyango.pulltorefresh.PullToRefreshBase;

final class NoOpPullEventListener implements PullToRefreshBase.OnPullEventListener<ListView> {

    NoOpPullEventListener(ShowUserDataFragment fragment) {
    }

    @Override
    public final void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state,
            PullToRefreshBase.Mode direction) {
    }
}

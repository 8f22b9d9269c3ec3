package com.branolio.kaoyango.util;

import android.support.v4.view.ViewPager;

import com.branolio.kaoyango.pulltorefresh.PullToRefreshBase;
import com.branolio.kaoyango.pulltorefresh.PullToRefreshBase.Mode;

/**
 * Records the last pull direction so RefreshListener knows whether the user pulled at the first
 * card or the last.
 */
final class PullEventListener implements PullToRefreshBase.OnPullEventListener<ViewPager> {

	private InitCardViewFragment fragment;

	PullEventListener(InitCardViewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPullEvent(PullToRefreshBase<ViewPager> refreshView,
			PullToRefreshBase.State state, Mode direction) {
		fragment.mode = direction;
	}

}

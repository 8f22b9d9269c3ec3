/*
 * Stores the direction of the current pull into the fragment's mode field on every pull event.
 * PullRefreshListener later reads this field to tell a pull from the start apart from a pull from
 * the end.
 */
package com.branolio.kaoyango.fragment;

import android.support.v4.view.ViewPager;

import com.branolio.kaoyango.pulltorefresh.PullToRefreshBase;
import com.branolio.kaoyango.pulltorefresh.PullToRefreshBase.Mode;

final class PullEventListener implements
		PullToRefreshBase.OnPullEventListener<ViewPager> {
	private CardViewPagerFragment cardViewPagerFragment;

	PullEventListener(CardViewPagerFragment cardViewPagerFragment) {
		this.cardViewPagerFragment = cardViewPagerFragment;
	}

	@Override
	public final void onPullEvent(
			PullToRefreshBase<ViewPager> refreshView,
			PullToRefreshBase.State state, Mode direction) {
		cardViewPagerFragment.mode = direction;
	}
}

/*
 * Decides what a finished pull does, using the mode stored by PullEventListener. A pull from the
 * start only ends the refresh and shows a toast saying the news is already the latest. A pull from
 * the end asks the fragment for more news. No other mode is handled.
 */
package com.branolio.kaoyango.fragment;

import android.support.v4.view.ViewPager;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.pulltorefresh.PullToRefreshBase;
import com.branolio.kaoyango.pulltorefresh.PullToRefreshBase.Mode;
import com.branolio.kaoyango.social.util.StaticUtil;

final class PullRefreshListener implements
		PullToRefreshBase.OnRefreshListener<ViewPager> {
	private CardViewPagerFragment cardViewPagerFragment;

	PullRefreshListener(CardViewPagerFragment cardViewPagerFragment) {
		this.cardViewPagerFragment = cardViewPagerFragment;
	}

	@Override
	public final void onRefresh(
			PullToRefreshBase<ViewPager> refreshView) {
		if (cardViewPagerFragment.mode == Mode.PULL_FROM_START) {
			cardViewPagerFragment.pullToRefreshViewPager.onRefreshComplete();
			StaticUtil.showToast(cardViewPagerFragment.getActivity(),
					R.string.have_get_latest_news);
		} else if (cardViewPagerFragment.mode == Mode.PULL_FROM_END) {
			cardViewPagerFragment.getMoreNews();
		}
	}
}

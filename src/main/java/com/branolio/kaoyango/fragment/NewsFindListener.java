/*
 * Receives the result of a news query for CardViewPagerFragment. Results are appended to the
 * fragment's newss list before displayList runs. A failure either swaps the spinner for the reload
 * icon or ends the pull-to-refresh with a network toast.
 */
package com.branolio.kaoyango.fragment;

import android.view.View;

import cn.bmob.v3.listener.FindListener;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.bmob.model.News;
import com.branolio.kaoyango.social.util.StaticUtil;

import java.util.Iterator;
import java.util.List;

final class NewsFindListener implements FindListener<News> {
	private CardViewPagerFragment cardViewPagerFragment;

	NewsFindListener(CardViewPagerFragment cardViewPagerFragment) {
		this.cardViewPagerFragment = cardViewPagerFragment;
	}

	@Override
	public final void onError(int code, String msg) {
		// An empty list means nothing has loaded yet, so the reload icon is shown and its click
		// retries. Otherwise the loaded pages stay and only the refresh is ended.
		if (this.cardViewPagerFragment.newss.size() == 0) {
			cardViewPagerFragment.progressLinearLayout.setVisibility(View.GONE);
			cardViewPagerFragment.reloadImageView.setVisibility(View.VISIBLE);
		} else {
			cardViewPagerFragment.pullToRefreshViewPager.onRefreshComplete();
			StaticUtil.showToast(cardViewPagerFragment.getActivity(),
					R.string.socialfragment_network_unavailable);
		}
	}

	@Override
	public final void onSuccess(List<News> newss) {
		// Items are appended in the order received, after any news already held. displayList is
		// still called when the query returns no items.
		Iterator<News> iterator = newss.iterator();
		while (true) {
			if (!iterator.hasNext()) {
				cardViewPagerFragment.displayList();
				return;
			}
			News news = iterator.next();
			cardViewPagerFragment.newss.add(news);
		}
	}
}

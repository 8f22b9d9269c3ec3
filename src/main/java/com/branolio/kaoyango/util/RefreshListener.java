package com.branolio.kaoyango.util;

import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.pulltorefresh.PullToRefreshBase;
import com.branolio.kaoyango.pulltorefresh.PullToRefreshBase.Mode;

/**
 * Pulling at the first card checks the home page for newer cards; pulling at the last card loads
 * the next page, if the site has one.
 */
final class RefreshListener implements PullToRefreshBase.OnRefreshListener<ViewPager> {

	private InitCardViewFragment fragment;

	RefreshListener(InitCardViewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ViewPager> refreshView) {
		if (fragment.mode == Mode.PULL_FROM_START) {
			new UpdateTask(fragment).execute(fragment.url);
		} else if (fragment.mode == Mode.PULL_FROM_END) {
			String nextPageUrl = fragment.mainXmlParser.getNextPageUrl();
			if (nextPageUrl.equals("")) {
				fragment.pullToRefreshViewPager.onRefreshComplete();
				Toast.makeText(fragment.activity, fragment.activity.getString(R.string.no_more), Toast.LENGTH_SHORT).show();
			} else {
				new RefreshTask(fragment).execute(nextPageUrl);
			}
		}
	}

}

/*
 * Pull-to-refresh result handler that reparses the whole page into the fragment's card list and
 * redisplays it. It then moves the pager to the index equal to the old item count. Both outcomes
 * end the refresh animation.
 */
package com.branolio.kaoyango.util;

import android.widget.Toast;

import com.branolio.kaoyango.R;

final class RefreshTask extends WebsiteDataTask {

	private InitCardViewFragment fragment;

	RefreshTask(InitCardViewFragment fragment) {
		super(fragment);
		this.fragment = fragment;
	}

	@Override
	protected final void onPostExecute(Object result) {
		String pageContent = (String) result;

		if (pageContent != null) {

			int itemCount = fragment.mainCardDatas.size();
			// Reuses the parser already set on the fragment, which UpdateTask creates; this task
			// does not create one.
			fragment.mainCardDatas = fragment.mainXmlParser.parse(pageContent);

			fragment.displayList(fragment.mainCardDatas);

			fragment.pagerSlidingTabStrip.notifyDataSetChanged();

			// Old size as index: with 10 cards before the refresh, page 10, the eleventh, becomes
			// current.
			fragment.viewPager.setCurrentItem(itemCount);

			fragment.pullToRefreshViewPager.onRefreshComplete();

		} else {
			Toast.makeText(fragment.activity, fragment.activity.getString(R.string.no_network_connecting), Toast.LENGTH_SHORT).show();
			fragment.pullToRefreshViewPager.onRefreshComplete();
		}

		super.onPostExecute(result);
	}

}

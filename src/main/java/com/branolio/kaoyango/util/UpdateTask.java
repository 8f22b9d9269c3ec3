/*
 * Handles the check for newer content: it parses the fetched page with a new parser and compares
 * field 2 of the first item with the current first item. If they are equal, only an already-newest
 * toast is shown. Otherwise the list is replaced and redisplayed. Both lists must be non-empty,
 * because get(0) is called on each.
 */
package com.branolio.kaoyango.util;

import android.widget.Toast;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.myinterface.MainDataInterface;

import java.util.List;

final class UpdateTask extends WebsiteDataTask {

	private InitCardViewFragment fragment;

	UpdateTask(InitCardViewFragment fragment) {
		super(fragment);
		this.fragment = fragment;
	}

	@Override
	protected final void onPostExecute(Object result) {
		String pageContent = (String) result;

		if (pageContent != null) {

			// The new parser is stored on the fragment, where RefreshTask later reuses it.
			fragment.mainXmlParser = new MainXmlParser();
			List<MainDataInterface> tmpDatas = fragment.mainXmlParser.parse(pageContent);

			String newest = tmpDatas.get(0).get(2);
			String old = fragment.mainCardDatas.get(0).get(2);

			// Only the first item is compared, so changes further down the list go unnoticed when
			// the first item's field 2 is unchanged.
			if (newest.equals(old)) {
				Toast.makeText(fragment.activity, fragment.activity.getString(R.string.already_newest), Toast.LENGTH_SHORT).show();
				
			} else {
				fragment.mainCardDatas = tmpDatas;
				fragment.displayList(fragment.mainCardDatas);

				fragment.pagerSlidingTabStrip.notifyDataSetChanged();
				
			}

			fragment.pullToRefreshViewPager.onRefreshComplete();

		} else {
			Toast.makeText(fragment.activity, fragment.activity.getString(R.string.no_network_connecting), Toast.LENGTH_SHORT).show();
			fragment.pullToRefreshViewPager.onRefreshComplete();
		}

		super.onPostExecute(result);
	}

}

/*
 * Supplies the main screen's pages. Each position gets a new NavigationFragment created for that
 * index, and the number of pages is MainFragment.PAGER_COUNT.
 */
package com.branolio.kaoyango.fragment;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

final class MainPagerAdapter extends FragmentPagerAdapter {

	public MainPagerAdapter(MainFragment mainFragment, FragmentManager supportFragmentManager) {
		super(supportFragmentManager);
	}

	@Override
	public final Fragment getItem(int current) {
		return NavigationFragment.create(current);
	}

	/**
	 * Each page object is the page's Fragment, which the base class detaches.
	 */
	@Override
	public final void destroyItem(ViewGroup container, int position, Object obj) {
		super.destroyItem(container, position, obj);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// A view belongs to a page when it is the root view of that page's fragment, so a fragment
		// whose view is not yet created matches no view.
		return ((Fragment) object).getView() == view;
	}

	@Override
	public final int getCount() {
		return MainFragment.PAGER_COUNT;
	}
}

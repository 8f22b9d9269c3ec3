/*
 * Pull-to-refresh wrapper around a ViewPager that is pulled sideways. A pull from the start is
 * allowed only on the first page, and a pull from the end only on the last page. With no adapter
 * set, neither pull is allowed.
 */
package com.branolio.kaoyango.pulltorefresh;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.branolio.kaoyango.R;

public class PullToRefreshViewPager extends PullToRefreshBase<ViewPager> {

	public PullToRefreshViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshViewPager(Context context) {
		super(context);
	}

	@Override
	public final PullToRefreshBase.Orientation getPullToRefreshScrollDirection() {
		return Orientation.HORIZONTAL;
	}

	@Override
	protected ViewPager createRefreshableView(Context context, AttributeSet attrs) {
		ViewPager viewPager = new ViewPager(context, attrs);
		// The pager gets a fixed resource id, which Android needs to save and restore its view
		// state.
		viewPager.setId(R.id.viewpager);
		return viewPager;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		ViewPager mViewPager = getRefreshableView();
		PagerAdapter adapter = mViewPager.getAdapter();

		if (null != adapter) {
			// Example: with 5 pages, the end pull is ready only when the current item is 4. With 0
			// pages the target is -1, so it is never ready.
			return mViewPager.getCurrentItem() == (adapter.getCount() - 1);
		}

		return false;
	}

	@Override
	protected boolean isReadyForPullStart() {
		ViewPager mViewPager = getRefreshableView();
		PagerAdapter adapter = mViewPager.getAdapter();

		if (null != adapter) {
			// Unlike the end check, this ignores the page count, so an adapter with no pages still
			// counts as ready at item 0.
			return mViewPager.getCurrentItem() == 0;
		}

		return false;
	}

}

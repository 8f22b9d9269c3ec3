package com.branolio.kaoyango.util;

import android.view.View;

/**
 * The Class TabClickListener.
 */
final class TabClickListener implements View.OnClickListener {
	
	/** The strip. */
	private PagerSlidingTabStrip strip;
	
	/**
	 * Instantiates a new tab click listener.
	 *
	 * @param pagerSlidingTabStrip the pager sliding tab strip
	 * @param index the index
	 */
	TabClickListener(PagerSlidingTabStrip pagerSlidingTabStrip, final int index) {
		strip = pagerSlidingTabStrip;
		position = index;
	}

	/** The tab position. */
	private final int position;

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		strip.pager.setCurrentItem(position);
	}

}

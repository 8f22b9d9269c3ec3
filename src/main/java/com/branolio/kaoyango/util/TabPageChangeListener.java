package com.branolio.kaoyango.util;

import android.support.v4.view.ViewPager;

/**
 * Page change listener that keeps the tab strip in step with the pager
 * and forwards the events to the strip's delegate listener.
 */
final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	
	/** The strip. */
	private PagerSlidingTabStrip strip;

	/**
	 * Instantiates a new tab page change listener.
	 *
	 * @param pagerSlidingTabStrip the pager sliding tab strip
	 */
	TabPageChangeListener(PagerSlidingTabStrip pagerSlidingTabStrip) {
		strip = pagerSlidingTabStrip;
	}
	
	/* (non-Javadoc)
	 * @see ViewPager.OnPageChangeListener#onPageScrolled(int, float, int)
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		strip.currentPosition = position;
		strip.currentPositionOffset = positionOffset;
		final int offset = (int) (positionOffset * strip.tabsContainer.getChildAt(position).getWidth());
		strip.scrollToChild(position, offset);
		strip.invalidate();
		if (strip.delegatePageListener != null) {
			strip.delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}
	
	/* (non-Javadoc)
	 * @see ViewPager.OnPageChangeListener#onPageScrollStateChanged(int)
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_IDLE) {
            strip.scrollToChild(strip.pager.getCurrentItem(), 0);
        }
        if (strip.delegatePageListener != null) {
        	strip.delegatePageListener.onPageScrollStateChanged(state);
        }
	}

	/* (non-Javadoc)
	 * @see ViewPager.OnPageChangeListener#onPageSelected(int)
	 */
	@Override
	public void onPageSelected(int position) {
        if (strip.delegatePageListener != null) {
        	strip.delegatePageListener.onPageSelected(position);
        }
	}
}

/*
 * Scroll-complete listener that, when one smooth scroll ends, starts another smooth scroll back to
 * 0 on the held view, with no listener of its own.
 */
package com.branolio.kaoyango.pulltorefresh;

final class SmoothScrollToTop implements SmoothScrollListener {
	private PullToRefreshBase base;

	SmoothScrollToTop(PullToRefreshBase base) {
		this.base = base;
	}

	@Override
	public final void onScrollComplete() {
		this.base.smoothScrollTo(0, PullToRefreshBase.SMOOTH_SCROLL_DURATION_MS, 225L, null);
	}
}

package com.branolio.kaoyango.pulltorefresh;

/**
 * Turns a fling that runs into a pullable end into a short bounce of the header or footer, so the
 * user sees that the end can be pulled. Drags at an end are left to the base's own touch code.
 */
final class OverscrollHelper {
	/** Short on the way out, so it reads as a bounce; SmoothScrollToTop brings it back. */
	private static final long BOUNCE_OUT_MS = 100L;

	private OverscrollHelper() {
	}

	/**
	 * Takes the values in the order deltaX, scrollX, deltaY, scrollY. scrollX and scrollY are the
	 * wrapped view's own overscroll, nonzero only after its first overscroll frame, so a fling
	 * starts at most one bounce.
	 */
	static void overScrollBy(PullToRefreshBase<?> view, int deltaX, int scrollX, int deltaY, int scrollY, boolean isTouchEvent) {
		boolean vertical = view.getPullToRefreshScrollDirection() == PullToRefreshBase.Orientation.VERTICAL;
		int delta = vertical ? deltaY : deltaX;
		int ownScroll = vertical ? scrollY : scrollX;
		if (isTouchEvent || delta == 0 || ownScroll != 0 || !view.isAtRest()) {
			return;
		}
		int bounce;
		if (delta < 0 && view.mMode.permitsPullFromStart()) {
			bounce = -Math.min(-delta, view.getHeaderSize());
		} else if (delta > 0 && view.mMode.permitsPullFromEnd()) {
			bounce = Math.min(delta, view.getFooterSize());
		} else {
			return;
		}
		view.smoothScrollTo(bounce, BOUNCE_OUT_MS, 0L, new SmoothScrollToTop(view));
	}
}

/*
 * Animates a pull-to-refresh view's header scroll from one value to another over a set duration,
 * moving one step per run. Each run reposts itself on the next animation frame until the header
 * reaches the target, then calls the optional listener. The interpolator is taken from the view at
 * construction. cancel removes any pending frame, so further steps stop.
 */
package com.branolio.kaoyango.pulltorefresh;

import android.view.animation.Interpolator;

final class SmoothScrollRunnable implements Runnable {
	private boolean running;
	private long startTime;
	private PullToRefreshBase target;
	private int currentScroll;
	private final long duration;
	private SmoothScrollListener listener;
	private final int from;
	private final Interpolator interpolator;
	private final int to;

	public SmoothScrollRunnable(PullToRefreshBase base, int from, int to,
			long duration, SmoothScrollListener listener) {
		this.target = base;
		this.running = true;
		// A start time of -1 marks the first run, which only records the clock and moves nothing.
		this.startTime = -1L;
		this.currentScroll = -1;
		this.from = from;
		this.to = to;
		this.interpolator = base.mScrollAnimationInterpolator;
		this.duration = duration;
		this.listener = listener;
	}

	public final void cancel() {
		this.running = false;
		this.target.removeCallbacks(this);
	}

	@Override
	public final void run() {
		int newScrollValue;

		if (-1L == this.startTime) {
			this.startTime = System.currentTimeMillis();
		} else {
			// Elapsed time is scaled to 0..1000 and clamped. For example, 150 ms into a 300 ms
			// scroll gives 500, which becomes 0.5 below.
			long normalizedTime = Math.max(
					Math.min(1000L
							* (System.currentTimeMillis() - this.startTime)
							/ this.duration, 1000L), 0L);
			float normalizedDuration = (float) normalizedTime / 1000.0F;

			float interpolatedRatio = this.interpolator
					.getInterpolation(normalizedDuration);
			float deltaY = (float) (this.from - this.to);
			int deltaPixels = Math.round(interpolatedRatio * deltaY);
			// Example: from 0 to 200 at ratio 0.5 gives deltaY -200 and deltaPixels -100, so the
			// new scroll is 100.
			newScrollValue = this.from - deltaPixels;

			this.currentScroll = newScrollValue;
			target.setHeaderScroll(this.currentScroll);
		}

		// On the first run currentScroll is still -1, so the runnable reposts unless the target
		// itself is -1.
		if (this.running && this.to != this.currentScroll) {
			ViewCompat.postOnAnimation(this.target, this);
		} else if (null != this.listener) {
			this.listener.onScrollComplete();
		}

	}
}

/*
 * Runnable that, when run, asks the held pull-to-refresh view to lay itself out again.
 */
package com.branolio.kaoyango.pulltorefresh;

final class LayoutRequester implements Runnable {
	private PullToRefreshBase base;

	LayoutRequester(PullToRefreshBase base) {
		this.base = base;
	}

	@Override
	public final void run() {
		base.requestLayout();
	}

}

/*
 * Scroll-complete listener that calls the refresh listener on the held pull-to-refresh view once a
 * smooth scroll ends.
 */
package com.branolio.kaoyango.pulltorefresh;

class RefreshListenerCaller implements SmoothScrollListener {
	private PullToRefreshBase base;

	RefreshListenerCaller(PullToRefreshBase base) {
		this.base = base;
	}

	@Override
	public final void onScrollComplete() {
		base.callRefreshListener();
	}

}

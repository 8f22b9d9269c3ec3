/*
 * List view subclass that keeps the normal over-scroll behaviour and also passes each
 * over-scroll's deltas and positions to OverscrollHelper, together with the owning pull-to-refresh
 * list.
 */
package com.branolio.kaoyango.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

	final class OverScrollListView extends PullToRefreshListView.InternalListView {
		private PullToRefreshListView listView;

		public OverScrollListView(PullToRefreshListView listView, Context context, AttributeSet attrs) {
			super(listView, context, attrs);
			this.listView = listView;
		}

		@Override
		protected final boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
				boolean isTouchEvent) {
			// The superclass runs first, and its result, whether the scroll was clamped at an
			// over-scroll bound, is returned unchanged.
			final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);

			// The argument order here is delta then scroll for X, then for Y, which differs from
			// the order overScrollBy takes.
			OverscrollHelper.overScrollBy(this.listView, deltaX, scrollX, deltaY, scrollY, isTouchEvent);

			return returnValue;
		}
	}

package com.branolio.kaoyango.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.branolio.kaoyango.pulltorefresh.forlist.EmptyViewMethodAccessor;

/**
 * Pull-to-refresh ListView, pulled down from its first row and up from its last. It forwards the
 * list calls that callers make on it to the inner list.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {
	/** Kept so the previous empty view can be taken out of the wrapper when it is replaced. */
	private View mEmptyView;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new OverScrollListView(this, context, attrs);
		// Built from this view's attributes, the list would share its id; its own id keeps
		// findViewById and saved list state apart from this view.
		listView.setId(android.R.id.list);
		return listView;
	}

	public final void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}

	/**
	 * Callers pass views inflated without a parent, so the view is placed over the list in the
	 * wrapper; it can then be pulled like the list. A view with another parent is moved here.
	 */
	public final void setEmptyView(View emptyView) {
		FrameLayout wrapper = getRefreshableViewWrapper();
		if (null != mEmptyView && mEmptyView != emptyView) {
			wrapper.removeView(mEmptyView);
		}
		if (null != emptyView) {
			ViewParent parent = emptyView.getParent();
			if (parent != wrapper) {
				if (parent instanceof ViewGroup) {
					((ViewGroup) parent).removeView(emptyView);
				}
				wrapper.addView(emptyView, new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			}
		}
		mEmptyView = emptyView;
		((EmptyViewMethodAccessor) getRefreshableView()).setEmptyViewInternal(emptyView);
	}

	/** An empty list counts as at its top, so the empty view can be pulled too. */
	@Override
	protected boolean isReadyForPullStart() {
		ListView list = getRefreshableView();
		ListAdapter adapter = list.getAdapter();
		if (null == adapter || adapter.isEmpty()) {
			return true;
		}
		if (list.getFirstVisiblePosition() > 0) {
			return false;
		}
		View first = list.getChildAt(0);
		return null == first || first.getTop() >= list.getPaddingTop();
	}

	/** Ready only when the last row is in sight with its bottom edge fully shown. */
	@Override
	protected boolean isReadyForPullEnd() {
		ListView list = getRefreshableView();
		ListAdapter adapter = list.getAdapter();
		if (null == adapter || adapter.isEmpty()) {
			return true;
		}
		int lastVisible = list.getLastVisiblePosition();
		if (lastVisible < list.getCount() - 1) {
			return false;
		}
		View last = list.getChildAt(lastVisible - list.getFirstVisiblePosition());
		return null != last && last.getBottom() <= list.getHeight() - list.getPaddingBottom();
	}

	/**
	 * The list inside. Its public setEmptyView goes through the outer view, so an empty view set
	 * on either one ends up in the wrapper; the outer view then sets it with setEmptyViewInternal.
	 */
	static class InternalListView extends ListView implements EmptyViewMethodAccessor {
		private final PullToRefreshListView owner;

		InternalListView(PullToRefreshListView owner, Context context, AttributeSet attrs) {
			super(context, attrs);
			this.owner = owner;
		}

		@Override
		public void setEmptyView(View emptyView) {
			owner.setEmptyView(emptyView);
		}

		@Override
		public void setEmptyViewInternal(View emptyView) {
			super.setEmptyView(emptyView);
		}
	}
}

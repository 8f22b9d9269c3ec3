package com.branolio.kaoyango.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Puts a scrollable view between a header and a footer that sit just outside this layout's
 * bounds. Pulling the view past one of its ends scrolls this layout, not the view, so the header
 * or footer slides in; releasing it far enough starts a refresh. Subclasses supply the view and
 * say when it is at an end.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** Which ends of the view may be pulled. */
	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean permitsPullFromStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean permitsPullFromEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	/** Where a pull is, as told to OnPullEventListener. */
	public enum State {
		RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
	}

	/** The axis along which the wrapped view scrolls, and so the axis of the pull. */
	public enum Orientation {
		VERTICAL, HORIZONTAL
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	/** Like OnRefreshListener, but told which end was pulled. */
	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnPullEventListener<V extends View> {
		void onPullEvent(PullToRefreshBase<V> refreshView, State state, Mode direction);
	}

	/** The header moves half as far as the finger, so a pull feels heavier than a scroll. */
	static final float FRICTION = 2.0f;
	static final long SMOOTH_SCROLL_DURATION_MS = 200L;
	/** Width of the header and footer when they come in from the side. */
	private static final int SIDEWAYS_LOADING_WIDTH_DP = 100;

	/** Read by SmoothScrollRunnable to shape each scroll. */
	Interpolator mScrollAnimationInterpolator = new DecelerateInterpolator();
	/** Read by OverscrollHelper, which bounces only the ends this mode lets be pulled. */
	Mode mMode = Mode.PULL_FROM_START;

	private Mode mCurrentMode = Mode.PULL_FROM_START;
	private State mState = State.RESET;
	private T mRefreshableView;
	private FrameLayout mRefreshableViewWrapper;
	private LoadingLayout mHeaderLayout;
	private LoadingLayout mFooterLayout;

	private int mTouchSlop;
	private float mInitialMotionX;
	private float mInitialMotionY;
	private float mLastMotionX;
	private float mLastMotionY;
	private boolean mIsBeingDragged;

	private SmoothScrollRunnable mCurrentSmoothScrollRunnable;
	/** Where the last smooth scroll was sent, so a bounce still under way is not restarted. */
	private int mScrollTarget;

	private OnRefreshListener<T> mOnRefreshListener;
	private OnRefreshListener2<T> mOnRefreshListener2;
	private OnPullEventListener<T> mOnPullEventListener;

	public PullToRefreshBase(Context context) {
		super(context);
		init(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	/** Fixed by the subclass: a ViewPager pulls sideways, a list up and down. */
	public abstract Orientation getPullToRefreshScrollDirection();

	/** Builds the wrapped view; it gets this view's XML attributes so it can be styled there. */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** True when the wrapped view is at its start, so a pull there reveals the header. */
	protected abstract boolean isReadyForPullStart();

	/** True when the wrapped view is at its end, so a pull there reveals the footer. */
	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	/** Limits which ends can be pulled; the other end's loading view is hidden. */
	public final void setMode(Mode mode) {
		if (mode != mMode) {
			mMode = mode;
			updateUIForMode();
		}
	}

	/** Replaces any OnRefreshListener2, since only one kind is called. */
	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		mOnRefreshListener = listener;
		mOnRefreshListener2 = null;
	}

	/** Replaces any OnRefreshListener, since only one kind is called. */
	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mOnRefreshListener2 = listener;
		mOnRefreshListener = null;
	}

	public final void setOnPullEventListener(OnPullEventListener<T> listener) {
		mOnPullEventListener = listener;
	}

	/**
	 * Ends a refresh and scrolls the header or footer away. Callers also call it after loads that
	 * no pull started, so it does nothing unless a refresh is running.
	 */
	public final void onRefreshComplete() {
		if (isRefreshing()) {
			setState(State.RESET);
		}
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		if (mMode == Mode.DISABLED) {
			return false;
		}
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			mIsBeingDragged = false;
			return false;
		}
		if (action == MotionEvent.ACTION_DOWN) {
			mIsBeingDragged = false;
			rememberDown(event);
		} else if (action == MotionEvent.ACTION_MOVE && !mIsBeingDragged) {
			tryStartDrag(event);
		}
		return mIsBeingDragged;
	}

	/**
	 * Gets the gesture once it is intercepted, or from its start when no child took the down
	 * event (for example over an empty view), which is why a drag can also begin here.
	 */
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (mMode == Mode.DISABLED || isRefreshing()) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (!isReadyForPull()) {
				return false;
			}
			rememberDown(event);
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!mIsBeingDragged) {
				tryStartDrag(event);
			}
			if (mIsBeingDragged) {
				mLastMotionX = event.getX();
				mLastMotionY = event.getY();
				pullEvent();
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mIsBeingDragged) {
				mIsBeingDragged = false;
				boolean hasListener = null != mOnRefreshListener || null != mOnRefreshListener2;
				// Without a listener nobody would call onRefreshComplete, so no refresh starts.
				setState(mState == State.RELEASE_TO_REFRESH && hasListener ? State.REFRESHING : State.RESET);
			}
			return true;
		default:
			return false;
		}
	}

	/**
	 * The loading views' sizes are known only after measuring, so the negative padding that hides
	 * them is fixed here. When it changes, the wrapped view was measured with the old padding, so
	 * another layout pass is posted.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (refreshLoadingViewsSize()) {
			post(new LayoutRequester(this));
		}
		super.onLayout(changed, l, t, r, b);
	}

	/** Called by RefreshListenerCaller once the header has settled in its refreshing place. */
	final void callRefreshListener() {
		if (null != mOnRefreshListener) {
			mOnRefreshListener.onRefresh(this);
		} else if (null != mOnRefreshListener2) {
			if (mCurrentMode == Mode.PULL_FROM_START) {
				mOnRefreshListener2.onPullDownToRefresh(this);
			} else if (mCurrentMode == Mode.PULL_FROM_END) {
				mOnRefreshListener2.onPullUpToRefresh(this);
			}
		}
	}

	/** Negative values reveal the header, positive ones the footer. Called each scroll frame. */
	final void setHeaderScroll(int value) {
		int extent = isVertical() ? getHeight() : getWidth();
		// Never less than twice a loading view, so even a short view can be pulled past the mark.
		int maxPull = Math.max(Math.round(extent / FRICTION), 2 * Math.max(getHeaderSize(), getFooterSize()));
		value = Math.max(-maxPull, Math.min(maxPull, value));
		if (isVertical()) {
			scrollTo(0, value);
		} else {
			scrollTo(value, 0);
		}
	}

	/**
	 * Replaces any scroll under way. A run is posted even when nothing has to move if a listener
	 * waits for it, so the refresh listener is still called.
	 */
	final void smoothScrollTo(int newScrollValue, long duration, long delayMillis, SmoothScrollListener listener) {
		cancelSmoothScroll();
		mScrollTarget = newScrollValue;
		int oldScrollValue = getScrollValue();
		if (oldScrollValue == newScrollValue && null == listener) {
			return;
		}
		mCurrentSmoothScrollRunnable = new SmoothScrollRunnable(this, oldScrollValue, newScrollValue, duration, listener);
		if (delayMillis > 0L) {
			postDelayed(mCurrentSmoothScrollRunnable, delayMillis);
		} else {
			post(mCurrentSmoothScrollRunnable);
		}
	}

	final boolean isRefreshing() {
		return mState == State.REFRESHING;
	}

	/** No pull, refresh or scroll is under way, so OverscrollHelper may start a bounce. */
	final boolean isAtRest() {
		return mState == State.RESET && getScrollValue() == 0 && mScrollTarget == 0;
	}

	final int getHeaderSize() {
		return isVertical() ? mHeaderLayout.getMeasuredHeight() : mHeaderLayout.getMeasuredWidth();
	}

	final int getFooterSize() {
		return isVertical() ? mFooterLayout.getMeasuredHeight() : mFooterLayout.getMeasuredWidth();
	}

	/** The frame holding the wrapped view; an empty view can be laid over the view here. */
	final FrameLayout getRefreshableViewWrapper() {
		return mRefreshableViewWrapper;
	}

	private void init(Context context, AttributeSet attrs) {
		boolean vertical = isVertical();
		setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		mRefreshableView = createRefreshableView(context, attrs);
		mRefreshableViewWrapper = new FrameLayout(context);
		mRefreshableViewWrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		Orientation orientation = getPullToRefreshScrollDirection();
		mHeaderLayout = new LoadingLayout(context, orientation);
		mFooterLayout = new LoadingLayout(context, orientation);

		// The wrapper takes all the room the padding leaves; the padding is minus the loading
		// views' sizes, so that room is exactly this layout's size.
		addView(mHeaderLayout, newLoadingViewParams());
		addView(mRefreshableViewWrapper, vertical
				? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f)
				: new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
		addView(mFooterLayout, newLoadingViewParams());
		updateUIForMode();
	}

	private LinearLayout.LayoutParams newLoadingViewParams() {
		if (isVertical()) {
			return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// Fixed, so the labels' changing lengths do not move the pull threshold.
		int width = Math.round(SIDEWAYS_LOADING_WIDTH_DP * getResources().getDisplayMetrics().density);
		return new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	private boolean isVertical() {
		return getPullToRefreshScrollDirection() == Orientation.VERTICAL;
	}

	private int getScrollValue() {
		return isVertical() ? getScrollY() : getScrollX();
	}

	private void updateUIForMode() {
		mHeaderLayout.setVisibility(mMode.permitsPullFromStart() ? View.VISIBLE : View.GONE);
		mFooterLayout.setVisibility(mMode.permitsPullFromEnd() ? View.VISIBLE : View.GONE);
		refreshLoadingViewsSize();
		if (!isRefreshing()) {
			mCurrentMode = mMode == Mode.PULL_FROM_END ? Mode.PULL_FROM_END : Mode.PULL_FROM_START;
			setHeaderScroll(0);
		}
	}

	/** Sets the padding that hides the shown loading views; returns whether it changed. */
	private boolean refreshLoadingViewsSize() {
		int header = mMode.permitsPullFromStart() ? getHeaderSize() : 0;
		int footer = mMode.permitsPullFromEnd() ? getFooterSize() : 0;
		int left = 0;
		int top = 0;
		int right = 0;
		int bottom = 0;
		if (isVertical()) {
			top = -header;
			bottom = -footer;
		} else {
			left = -header;
			right = -footer;
		}
		if (left == getPaddingLeft() && top == getPaddingTop() && right == getPaddingRight() && bottom == getPaddingBottom()) {
			return false;
		}
		setPadding(left, top, right, bottom);
		return true;
	}

	private boolean isReadyForPull() {
		return (mMode.permitsPullFromStart() && isReadyForPullStart())
				|| (mMode.permitsPullFromEnd() && isReadyForPullEnd());
	}

	private void rememberDown(MotionEvent event) {
		mLastMotionX = mInitialMotionX = event.getX();
		mLastMotionY = mInitialMotionY = event.getY();
	}

	/**
	 * Starts a pull once the finger has moved past the touch slop, mostly along the pull axis,
	 * toward an end that the mode permits and the view is at.
	 */
	private void tryStartDrag(MotionEvent event) {
		if (isRefreshing()) {
			return;
		}
		float x = event.getX();
		float y = event.getY();
		float diff = isVertical() ? y - mLastMotionY : x - mLastMotionX;
		float oppositeDiff = isVertical() ? x - mLastMotionX : y - mLastMotionY;
		float absDiff = Math.abs(diff);
		if (absDiff <= mTouchSlop || absDiff <= Math.abs(oppositeDiff)) {
			return;
		}
		if (diff > 0 && mMode.permitsPullFromStart() && isReadyForPullStart()) {
			mCurrentMode = Mode.PULL_FROM_START;
		} else if (diff < 0 && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
			mCurrentMode = Mode.PULL_FROM_END;
		} else {
			return;
		}
		mIsBeingDragged = true;
		// Measuring from here, not from the down point, keeps the header from jumping by the slop.
		mInitialMotionX = mLastMotionX = x;
		mInitialMotionY = mLastMotionY = y;
		cancelSmoothScroll();
		// An outer ViewPager or drawer must not take the gesture away mid-pull.
		ViewParent parent = getParent();
		if (null != parent) {
			parent.requestDisallowInterceptTouchEvent(true);
		}
	}

	/** Moves the header with the finger and switches between pull and release states. */
	private void pullEvent() {
		float initial = isVertical() ? mInitialMotionY : mInitialMotionX;
		float last = isVertical() ? mLastMotionY : mLastMotionX;
		int itemDimension;
		if (mCurrentMode == Mode.PULL_FROM_START) {
			setHeaderScroll(Math.round(Math.min(initial - last, 0f) / FRICTION));
			itemDimension = getHeaderSize();
		} else {
			setHeaderScroll(Math.round(Math.max(initial - last, 0f) / FRICTION));
			itemDimension = getFooterSize();
		}
		int pulled = Math.abs(getScrollValue());
		if (pulled == 0) {
			return;
		}
		if (pulled > itemDimension) {
			if (mState != State.RELEASE_TO_REFRESH) {
				setState(State.RELEASE_TO_REFRESH);
			}
		} else if (mState != State.PULL_TO_REFRESH) {
			setState(State.PULL_TO_REFRESH);
		}
	}

	private void setState(State state) {
		mState = state;
		LoadingLayout current = mCurrentMode == Mode.PULL_FROM_END ? mFooterLayout : mHeaderLayout;
		switch (state) {
		case RESET:
			mIsBeingDragged = false;
			mHeaderLayout.pullToRefresh();
			mFooterLayout.pullToRefresh();
			smoothScrollTo(0, SMOOTH_SCROLL_DURATION_MS, 0L, null);
			break;
		case PULL_TO_REFRESH:
			current.pullToRefresh();
			break;
		case RELEASE_TO_REFRESH:
			current.releaseToRefresh();
			break;
		case REFRESHING: {
			current.refreshing();
			// The listener runs once the loading view has settled fully in sight.
			int target = mCurrentMode == Mode.PULL_FROM_END ? getFooterSize() : -getHeaderSize();
			smoothScrollTo(target, SMOOTH_SCROLL_DURATION_MS, 0L, new RefreshListenerCaller(this));
			break;
		}
		default:
			break;
		}
		if (null != mOnPullEventListener) {
			mOnPullEventListener.onPullEvent(this, mState, mCurrentMode);
		}
	}

	private void cancelSmoothScroll() {
		if (null != mCurrentSmoothScrollRunnable) {
			mCurrentSmoothScrollRunnable.cancel();
			mCurrentSmoothScrollRunnable = null;
		}
	}
}

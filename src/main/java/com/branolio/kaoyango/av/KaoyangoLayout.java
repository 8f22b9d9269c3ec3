/*
 * Built from XML, the layout finds its hosting Activity, fills a KaoyangoConfigCenter for banner
 * ads and queues ConfigLoadTask at once. As KaoyangoConfigInterface it supplies the activity, main
 * handler and scheduler to config loading and to adapters. isReadyLoadAd posts a RotateRunnable to
 * the handler. Networks add their views hidden through addMogoView, and placeView then leaves the
 * winning container as the only child.
 */
package com.branolio.kaoyango.av;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.controller.KaoyangoCore;
import com.branolio.kaoyango.controller.UrlBuilder;
import com.branolio.kaoyango.controller.adsmogoconfigsource.ConfigLoadTask;
import com.branolio.kaoyango.controller.adsmogoconfigsource.KaoyangoConfigCenter;
import com.branolio.kaoyango.itl.KaoyangoConfigInterface;
import com.branolio.kaoyango.util.KaoyangoScreenCalc;
import com.branolio.kaoyango.util.L;
import com.branolio.kaoyango.util.SafeScheduler;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * A banner ad place. Put in a layout, it loads the config of the app id R.string.mogo_app_id and
 * shows the banners the rotation serves.
 */
public class KaoyangoLayout extends RelativeLayout implements KaoyangoConfigInterface {
	public KaoyangoCore core;
	public KaoyangoConfigCenter config;
	/** The group the ads are placed in. */
	public ViewGroup parentGroup = this;
	/**
	 * Bound to the looper of the thread that builds the view, so everything posted to it runs
	 * there.
	 */
	private final Handler handler = new Handler();
	private final SafeScheduler scheduler = new SafeScheduler();
	private WeakReference<Activity> activityReference;

	public KaoyangoLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		Activity activity = findActivity(context);
		// In the layout editor or outside an Activity the place stays inert: config and
		// activityReference remain null.
		if (activity == null || isInEditMode()) {
			return;
		}
		activityReference = new WeakReference<Activity>(activity);
		config = new KaoyangoConfigCenter();
		// The app id comes from the string resource; ad type 2 is passed on as given.
		config.setAppid(context.getString(R.string.mogo_app_id));
		config.setAdType(2);
		config.setView(this);
		config.setCountryCode(UrlBuilder.getCountryCode(activity));
		config.setPngSize(KaoyangoScreenCalc.getPngSize(activity));
		// Zero delay: config loading is queued on the scheduler at once.
		scheduler.schedule(new ConfigLoadTask(this), 0L, TimeUnit.SECONDS);
	}

	private static Activity findActivity(Context context) {
		// Unwraps ContextWrapper layers until an Activity is found; an application context or a
		// plain Context yields null.
		while (context instanceof ContextWrapper) {
			if (context instanceof Activity) {
				return (Activity) context;
			}
			context = ((ContextWrapper) context).getBaseContext();
		}
		return null;
	}

	/**
	 * Shows the container in the group, sized width x height (-3 for its own size), in place of
	 * the ad shown before. Main thread.
	 */
	public void placeView(ViewGroup parent, ViewGroup container, int width, int height) {
		if (container == null) {
			return;
		}
		// Walks backwards so a removal does not shift the indexes still to visit; every child
		// except the container goes, including hidden views added by addMogoView.
		for (int i = parent.getChildCount() - 1; i >= 0; i--) {
			if (parent.getChildAt(i) != container) {
				parent.removeViewAt(i);
			}
		}
		// The container is added only when it is not already a child; if it is, its existing
		// layout params stay and width and height are ignored.
		if (container.getParent() != parent) {
			if (container.getParent() != null) {
				((ViewGroup) container.getParent()).removeView(container);
			}
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					width == -3 ? LayoutParams.WRAP_CONTENT : width, height == -3 ? LayoutParams.WRAP_CONTENT : height);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			parent.addView(container, params);
		}
		container.setVisibility(View.VISIBLE);
	}

	/**
	 * Adds a network's view while it loads; it stays hidden until the network reports an ad.
	 */
	@Override
	public void addMogoView(ViewGroup group, RelativeLayout.LayoutParams layoutParams) {
		// A group that already has a parent stays where it is, with its visibility untouched.
		if (group.getParent() == null) {
			group.setVisibility(View.INVISIBLE);
			parentGroup.addView(group, layoutParams);
		}
	}

	@Override
	public WeakReference getActivityReference() {
		return activityReference;
	}

	@Override
	public boolean getDownloadIsShowDialog() {
		return false;
	}

	@Override
	public Handler getHandler() {
		return handler;
	}

	@Override
	public KaoyangoConfigCenter getKaoyangoConfigCenter() {
		return config;
	}

	@Override
	public SafeScheduler getScheduler() {
		return scheduler;
	}

	@Override
	public boolean isGetinfoRefresh() {
		return false;
	}

	@Override
	public void isReadyLoadAd() {
		// Rotation is posted rather than run, so it starts on the handler's thread.
		handler.post(new RotateRunnable(this));
	}

	@Override
	public void isSplashNotGetInfo() {
		L.e("AdsMOGO SDK", "banner: no config");
	}

	@Override
	public void setCloseButtonVisibility(int visibility) {
	}
}

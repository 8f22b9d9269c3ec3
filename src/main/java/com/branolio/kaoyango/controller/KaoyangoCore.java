/*
 * startRotate picks the next ration, builds its adapter and makes this object its listener; the
 * adapter's answers are posted as AdResultTask to the layout's handler and land in onResult. A
 * failure discards that adapter and moves on to the next ration. A success places the view,
 * releases the previously shown adapter, sends an impression count and arms the refresh.
 * requestAdapter holds the one outstanding request and is cleared when its answer is taken, so an
 * answer arriving with no pending adapter is dropped.
 */
package com.branolio.kaoyango.controller;

import android.app.Activity;
import android.view.ViewGroup;

import com.branolio.kaoyango.adp.AdapterFactory;
import com.branolio.kaoyango.adp.KaoyangoAdapter;
import com.branolio.kaoyango.av.KaoyangoLayout;
import com.branolio.kaoyango.av.LayoutRunnable;
import com.branolio.kaoyango.av.RotateRunnable;
import com.branolio.kaoyango.controller.adsmogoconfigsource.KaoyangoConfigCenter;
import com.branolio.kaoyango.controller.adsmogoconfigsource.KaoyangoConfigData;
import com.branolio.kaoyango.controller.count.CountRequestTask;
import com.branolio.kaoyango.controller.listener.KaoyangoCoreListener;
import com.branolio.kaoyango.model.obj.Ration;
import com.branolio.kaoyango.util.KaoyangoTargeting;
import com.branolio.kaoyango.util.L;

import java.lang.ref.WeakReference;

/**
 * Drives the banner of one KaoyangoLayout: asks the rations' networks in turn until one serves,
 * places its view, counts impressions and clicks, and asks again after the config's cycle time.
 */
public class KaoyangoCore implements KaoyangoCoreListener {
	private final WeakReference<KaoyangoLayout> layoutRef;
	private final KaoyangoConfigCenter configCenter;
	private final RationManager rationManager;
	/** The adapter whose ad is shown. */
	private KaoyangoAdapter shownAdapter;
	/** The adapter asked last, until it answers. */
	private KaoyangoAdapter requestAdapter;
	private RotateRunnable refreshTask;

	public KaoyangoCore(KaoyangoLayout layout, KaoyangoConfigCenter configCenter) {
		this.layoutRef = new WeakReference<KaoyangoLayout>(layout);
		this.configCenter = configCenter;
		// The ration manager reads the same config center as this core.
		this.rationManager = new RationManager(configCenter);
	}

	/**
	 * Asks the next ration's network for an ad; first starts a new round. Main thread.
	 */
	public void startRotate(boolean first) {
		KaoyangoLayout layout = layoutRef.get();
		if (layout == null) {
			return;
		}
		// With no rations, or when the next ration is null, nothing is requested and only a
		// refresh is scheduled.
		Ration ration = rationManager.hasRations() ? rationManager.getNextRation(first) : null;
		L.i("AdsMOGO SDK", "banner core ration -->" + ration);
		if (ration == null) {
			scheduleRefresh(layout);
			return;
		}
		KaoyangoAdapter adapter = AdapterFactory.createAdapter(layout, ration.clone(), false);
		if (adapter == null) {
			requestAdFail(null);
			return;
		}
		// Set before handle(); answers are always posted, so even one given inside handle() is
		// handled after this assignment.
		requestAdapter = adapter;
		adapter.setKaoyangoCore(this);
		adapter.setKaoyangoCoreListener(this);
		adapter.handle();
	}

	/**
	 * Takes an adapter's answer on the main thread.
	 */
	final void onResult(ViewGroup view, boolean success, int type, int width, int height) {
		KaoyangoLayout layout = layoutRef.get();
		KaoyangoAdapter adapter = requestAdapter;
		// Taken and cleared first, so a second answer from the same adapter finds null and is
		// ignored.
		requestAdapter = null;
		if (layout == null || adapter == null) {
			return;
		}
		if (!success) {
			// The failed network's hidden view is removed only if it is still a direct child of
			// the ad group.
			if (view != null && view.getParent() == layout.parentGroup) {
				layout.parentGroup.removeView(view);
			}
			adapter.finish();
			adapter.clearCache();
			// The next ration is asked at once, without waiting for the cycle time.
			startRotate(false);
			return;
		}
		// Run inline, because onResult already runs on the handler's thread.
		new LayoutRunnable(layout, view, type, width, height).run();
		// The previous adapter is released only after the new view is placed; if the same adapter
		// answers again, it is kept.
		if (shownAdapter != null && shownAdapter != adapter) {
			shownAdapter.finish();
			shownAdapter.clearCache();
		}
		shownAdapter = adapter;
		// The impression is counted on a new thread, using the application context.
		Activity activity = (Activity) layout.getActivityReference().get();
		if (activity != null) {
			new Thread(CountRequestTask.impression(activity.getApplicationContext(), configCenter.getAppid(),
					adapter.getRation(), KaoyangoTargeting.PHONE_BANNER_AD)).start();
		}
		scheduleRefresh(layout);
	}

	private void scheduleRefresh(KaoyangoLayout layout) {
		KaoyangoConfigData data = configCenter.adsMogoConfigDataList.getCurConfigData();
		// Missing config data gives cycle 0: the pending refresh is cancelled and no new one is
		// armed. E.g. a cycle of 20 posts a RotateRunnable after 20000 ms.
		int cycle = data == null ? 0 : data.getExtra().cycleTime;
		if (refreshTask != null) {
			// Any earlier refresh is removed first, so at most one is pending.
			layout.getHandler().removeCallbacks(refreshTask);
		}
		if (cycle > 0) {
			refreshTask = new RotateRunnable(layout);
			layout.getHandler().postDelayed(refreshTask, cycle * 1000L);
		}
	}

	/**
	 * Counts a click on the shown ad; the request runs on its own thread.
	 */
	public void countClick(Ration ration) {
		KaoyangoLayout layout = layoutRef.get();
		Activity activity = layout == null ? null : (Activity) layout.getActivityReference().get();
		if (activity != null && ration != null) {
			new Thread(CountRequestTask.click(activity.getApplicationContext(), configCenter.getAppid(), ration,
					KaoyangoTargeting.PHONE_BANNER_AD)).start();
		}
	}

	private void post(ViewGroup view, boolean success, int type, int width, int height) {
		// Once the layout has been collected, the answer is dropped.
		KaoyangoLayout layout = layoutRef.get();
		if (layout != null) {
			layout.getHandler().post(new AdResultTask(this, view, success, type, width, height));
		}
	}

	@Override
	public void requestAdFail(ViewGroup viewGroup) {
		// -3 for width and height stands for the view's own size, the value placeView turns into
		// WRAP_CONTENT.
		post(viewGroup, false, 0, -3, -3);
	}

	@Override
	public void requestAdSuccess(ViewGroup viewGroup, int value) {
		post(viewGroup, true, value, -3, -3);
	}

	@Override
	public void requestAdSuccess(ViewGroup viewGroup, int value, int width, int height) {
		post(viewGroup, true, value, width, height);
	}

	@Override
	public void ErrorPlayEnd() {
	}

	@Override
	public void playEnd() {
	}
}

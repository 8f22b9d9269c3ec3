/*
 * Builds a config center for the interstitial from the app id, ad mode, country code, view group
 * and a screen-based image size, stores it on the interstitial, then schedules a config load on
 * the interstitial's scheduler.
 */
package com.branolio.kaoyango.itl;

import android.app.Activity;
import android.view.ViewGroup;

import com.branolio.kaoyango.controller.UrlBuilder;
import com.branolio.kaoyango.controller.adsmogoconfigsource.ConfigLoadTask;
import com.branolio.kaoyango.controller.adsmogoconfigsource.KaoyangoConfigCenter;
import com.branolio.kaoyango.util.KaoyangoScreenCalc;

import java.util.concurrent.TimeUnit;

/**
 * Sets up what the interstitial asks for (a video for ad mode 3, else a full-screen ad) and
 * loads its config.
 */
final class InterstitialInitRunnable implements Runnable {
	private KaoyangoInterstitial interstitial;
	private Activity activity;
	private String appId;
	private int adMode;
	private ViewGroup group;

	InterstitialInitRunnable(KaoyangoInterstitial interstitial, Activity activity, String appId, boolean rotate,
			int adMode, ViewGroup group) {
		this.interstitial = interstitial;
		this.activity = activity;
		this.appId = appId;
		this.adMode = adMode;
		this.group = group;
	}

	@Override
	public final void run() {
		KaoyangoConfigCenter center = new KaoyangoConfigCenter();
		center.setAppid(appId);
		// Ad mode 3 gives ad type 8; any other mode, for example 1, gives 128.
		center.setAdType(adMode == 3 ? 8 : 128);
		center.setCountryCode(UrlBuilder.getCountryCode(activity));
		center.setView(group);
		center.setPngSize(KaoyangoScreenCalc.getPngSize(activity));
		// Set before the load is scheduled, since the task is handed only the interstitial.
		interstitial.configCenter = center;
		// A zero delay runs the load on the scheduler's thread as soon as it is free, not on the
		// caller's thread.
		interstitial.scheduler.schedule(new ConfigLoadTask(interstitial), 0L, TimeUnit.SECONDS);
	}
}

/*
 * Declares the callbacks an ad controller exposes to configuration and loading code: its activity
 * reference, handler, scheduler, config center and readiness hooks. KaoyangoInterstitial
 * implements it and leaves several of them empty.
 */
package com.branolio.kaoyango.itl;

import android.os.Handler;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.branolio.kaoyango.controller.adsmogoconfigsource.KaoyangoConfigCenter;
import com.branolio.kaoyango.util.SafeScheduler;

import java.lang.ref.WeakReference;

public abstract interface KaoyangoConfigInterface {
	public abstract void addMogoView(ViewGroup group,
			RelativeLayout.LayoutParams layoutParams);

	public abstract WeakReference getActivityReference();

	public abstract boolean getDownloadIsShowDialog();

	public abstract Handler getHandler();

	public abstract KaoyangoConfigCenter getKaoyangoConfigCenter();

	public abstract SafeScheduler getScheduler();

	/**
	 * In KaoyangoInterstitial this returns true only while the activity is still referenced and
	 * not finishing.
	 */
	public abstract boolean isGetinfoRefresh();

	public abstract void isReadyLoadAd();

	public abstract void isSplashNotGetInfo();

	public abstract void setCloseButtonVisibility(int visibility);
}

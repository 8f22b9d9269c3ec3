/*
 * Loads a config saved earlier on the device through AdapterFactory.getRomConfig and records the
 * outcome in KaoyangoUtil.romLoaded. A miss hands the refresh to nextSource at once. A hit adds
 * the config to the center's list and configMap and schedules FallbackRunnable on the interface's
 * scheduler. nextSource is then refreshed from there while the stored config is already in use.
 */
package com.branolio.kaoyango.controller.adsmogoconfigsource.impl;

import android.app.Activity;

import com.branolio.kaoyango.adp.AdapterFactory;
import com.branolio.kaoyango.controller.adsmogoconfigsource.KaoyangoConfigCenter;
import com.branolio.kaoyango.controller.adsmogoconfigsource.KaoyangoConfigData;
import com.branolio.kaoyango.controller.adsmogoconfigsource.KaoyangoConfigSource;
import com.branolio.kaoyango.itl.KaoyangoConfigInterface;
import com.branolio.kaoyango.util.L;
import com.branolio.kaoyango.util.KaoyangoUtil;
import com.branolio.kaoyango.util.SafeScheduler;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public final class KaoyangoConfigRomSourceFast extends KaoyangoConfigSource {

	/**
	 * Package-private so that SplashTimeoutTask can cancel it when it fires.
	 */
	Timer timer = null;
	private TimerTask timeoutTask;

	public KaoyangoConfigRomSourceFast(KaoyangoConfigInterface KaoyangoConfigInterface) {
		super(KaoyangoConfigInterface);
		timeoutTask = null;
	}

	@Override
	public final void refreshConfig() {
		if(configInterface == null) {
			L.i("AdsMOGO SDK", "KaoyangoConfigRomSourceFast refreshConfig "+
					"adsMogoConfigInterface is null");
			return ;
		}
		KaoyangoConfigCenter kaoyangoConfigCenter = configInterface.getKaoyangoConfigCenter();
		if(kaoyangoConfigCenter == null){
			L.e("AdsMOGO SDK", "configCenter is null");
			return;
		}
		if(kaoyangoConfigCenter.adsMogoConfigDataList == null) {
			L.i("AdsMOGO SDK", "KaoyangoConfigRomSourceFast refreshConfig "+
					"adsMogoConfigDataList is null");
			return ;
		}
		WeakReference<Activity> weakReference = configInterface.getActivityReference();
		if(weakReference == null){
			L.e("AdsMOGO SDK", "weakReference is null");
			return;
		}
		Activity activity = weakReference.get();
		if(activity == null) {
			L.i("AdsMOGO SDK", "KaoyangoConfigRomSourceFast refreshConfig " +
					"adsMogoLayout is null");
			return ;
		}

		String appid = kaoyangoConfigCenter.getAppid();
		int adType = kaoyangoConfigCenter.getAdType();
		String countryCode = kaoyangoConfigCenter.getCountryCode();

		// The ad type is passed as text, e.g. 32 becomes "32".
		KaoyangoConfigData romConfig = AdapterFactory.getRomConfig(activity, appid, adType + "", countryCode);
		if (romConfig == null) {
			L.i("AdsMOGO SDK", "rom is null");
			KaoyangoUtil.romLoaded = false;
			if(nextSource != null) {
				nextSource.refreshConfig();
			}
		} else {
			KaoyangoUtil.romLoaded = true;
			// For ad type 32 a one-second timer is started. When it fires,
			// KaoyangoUtil.serviceWaiting is cleared, which changes where the service source
			// places its result, and the timer's thread ends.
			if (kaoyangoConfigCenter.getAdType() == 32) {
				timer = new Timer();
				timeoutTask = new SplashTimeoutTask(this);
				timer.schedule(timeoutTask, 1000);
			}
			L.i("AdsMOGO SDK", "rom not is null");
			kaoyangoConfigCenter.adsMogoConfigDataList.add(romConfig);
			// Uses the same key format as the RAM source, so a later RAM refresh finds this entry.
			KaoyangoConfigCenter.configMap.put(appid + adType + countryCode, romConfig);
			SafeScheduler safeScheduler = configInterface.getScheduler();
			if(safeScheduler != null) {
				String timeStamp = romConfig.getExtra().timestamp;
				// Zero delay: the next source is refreshed as soon as the scheduler runs the task,
				// not inline in this call.
				safeScheduler.schedule(new FallbackRunnable(this), 0, TimeUnit.SECONDS);
			}
		}
	}
}

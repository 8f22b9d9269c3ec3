package com.branolio.kaoyango.controller.loader;

import android.content.Context;

import com.branolio.kaoyango.controller.count.CountSender;
import com.branolio.kaoyango.itl.KaoyangoConfigInterface;

import java.lang.ref.WeakReference;

/**
 * The work done once per process when the first config is ready: the counts kept from earlier
 * failed requests are sent.
 */
public class AdLoader {
	private KaoyangoConfigInterface configInterface;

	public AdLoader(KaoyangoConfigInterface configInterface) {
		this.configInterface = configInterface;
	}

	/**
	 * Blocking; runs on the ad place's scheduler.
	 */
	public void load() {
		WeakReference ref = configInterface.getActivityReference();
		Context context = ref == null ? null : (Context) ref.get();
		if (context == null) {
			return;
		}
		CountSender sender = new CountSender();
		sender.setContext(context.getApplicationContext());
		sender.sendKept();
	}
}

package com.branolio.kaoyango.controller.adsmogoconfigsource.a;

import com.branolio.kaoyango.util.KaoyangoUtil;

import java.util.TimerTask;

/**
 * Fires once after the splash delay, clears the waiting flag, and cancels the owning source's
 * timer. A cancelled Timer cannot schedule again, so that source instance can start the timeout
 * only once.
 */
final class SplashTimeoutTask extends TimerTask {

	private KaoyangoConfigRomSourceFast source;

	SplashTimeoutTask(KaoyangoConfigRomSourceFast KaoyangoConfigRomSourceFast) {
		source = KaoyangoConfigRomSourceFast;
	}

	@Override
	public final void run() {
		KaoyangoUtil.serviceWaiting = false;
		source.timer.cancel();
	}
}

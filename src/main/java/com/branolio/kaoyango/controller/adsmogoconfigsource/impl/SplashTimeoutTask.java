package com.branolio.kaoyango.controller.adsmogoconfigsource.impl;

import com.branolio.kaoyango.util.KaoyangoUtil;

import java.util.TimerTask;

/**
 * Fires once after the splash delay, clears the waiting flag, and cancels the owning source's
 * timer, which ends its thread.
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

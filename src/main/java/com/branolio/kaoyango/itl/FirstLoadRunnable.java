/*
 * Each run makes a new AdLoader for the interstitial given at construction and calls its load; the
 * runnable keeps no other state.
 */
package com.branolio.kaoyango.itl;

import com.branolio.kaoyango.controller.loader.AdLoader;

/**
 * The once-per-process work after the first interstitial config.
 */
final class FirstLoadRunnable implements Runnable {
	private KaoyangoInterstitial interstitial;

	FirstLoadRunnable(KaoyangoInterstitial interstitial) {
		this.interstitial = interstitial;
	}

	@Override
	public final void run() {
		new AdLoader(this.interstitial).load();
	}
}

package com.branolio.kaoyango.itl;

/**
 * Hands an event, which may come on any thread, to the interstitial core on the main thread.
 */
final class InterstitialEventTask implements Runnable {
	private KaoyangoInterstitialCore core;
	private int event;
	private String text;

	InterstitialEventTask(KaoyangoInterstitialCore core, int event, String text) {
		this.core = core;
		this.event = event;
		this.text = text;
	}

	@Override
	public final void run() {
		core.onEvent(event, text);
	}
}

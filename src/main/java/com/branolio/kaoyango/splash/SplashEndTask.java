package com.branolio.kaoyango.splash;

/**
 * Ends a splash that has been shown for its time.
 */
final class SplashEndTask implements Runnable {
	/** How long a splash ad stays, in milliseconds. */
	static final long SHOW_TIME = 5000L;

	private KaoyangoSplashCore core;

	SplashEndTask(KaoyangoSplashCore core) {
		this.core = core;
	}

	public final void run() {
		core.playEnd();
	}
}

package com.branolio.kaoyango.splash;

import com.branolio.kaoyango.controller.loader.AdLoader;

/**
 * The Class SplashGetInfoTask.
 */
final class SplashGetInfoTask implements Runnable {
	
	/** The splash. */
	private KaoyangoSplash splash;
	
	/**
	 * Instantiates a new splash get info task.
	 *
	 * @param launch the launch
	 */
	SplashGetInfoTask(KaoyangoSplash launch) {
		this.splash = launch;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public final void run() {
		new AdLoader(this.splash).load();
	}
}

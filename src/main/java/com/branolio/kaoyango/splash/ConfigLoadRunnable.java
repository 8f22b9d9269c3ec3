package com.branolio.kaoyango.splash;

import com.branolio.kaoyango.controller.adsmogoconfigsource.KaoyangoConfigSource;

/**
 * The Class ConfigLoadRunnable.
 */
final class ConfigLoadRunnable implements Runnable {

    /** The splash. */
    private KaoyangoSplash splash;

    /**
     * Instantiates a new config load runnable.
     *
     * @param launch the launch
     */
    ConfigLoadRunnable(KaoyangoSplash launch) {
        this.splash = launch;
    }

    /* (non-Javadoc)
    * @see java.lang.Runnable#run()
    */
    public final void run() {
        new KaoyangoConfigSource(splash).loadConfig();
    }

}

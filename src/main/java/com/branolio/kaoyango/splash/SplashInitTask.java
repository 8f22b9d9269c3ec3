package com.branolio.kaoyango.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.branolio.kaoyango.controller.UrlBuilder;
import com.branolio.kaoyango.controller.adsmogoconfigsource.KaoyangoConfigCenter;
import com.branolio.kaoyango.util.KaoyangoScreenCalc;
import com.branolio.kaoyango.util.L;

import java.util.concurrent.TimeUnit;

/**
 * The Class SplashInitTask.
 */
final class SplashInitTask implements Runnable {
    
    /** The splash. */
    private KaoyangoSplash splash;
    
    /** The activity. */
    private Activity activity;
    
    /** The app id. */
    private String appId;
    
    /** The container. */
    private ViewGroup container;
    
    /** The width. */
    private int width;
    
    /** The height. */
    private int height;
    
    /**
     * Instantiates a new splash init task.
     *
     * @param launch the launch
     * @param activity the activity
     * @param appId the app id
     * @param container the container
     * @param width the width
     * @param height the height
     */
    public SplashInitTask(KaoyangoSplash launch,
            Activity activity, String appId, ViewGroup container,
            int width, int height) {
        this.splash = launch;
        this.activity = activity;
        this.appId = appId;
        this.container = container;
        this.width = width;
        this.height = height;
    }

    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    public final void run() {
        splash.configCenter = new KaoyangoConfigCenter();
        splash.configCenter.setWidth(width);
        splash.configCenter.setHeight(height);
        splash.configCenter.setAppid(appId);
        splash.configCenter.setView(container);
        splash.configCenter.setExpressMode(true);
        splash.configCenter.setAdType(32);
        splash.configCenter.setCountryCode(UrlBuilder.getCountryCode(activity));
        splash.configCenter.setPngSize(KaoyangoScreenCalc.getPngSize(activity));
        L.d_developer("AdsMOGO SDK", "getInfo start");
        splash.scheduler.schedule(new ConfigLoadRunnable(splash), 0L, TimeUnit.SECONDS);
    }
}

/*
 * Entry point for a splash ad. The constructor finds the outermost activity, sets a global flag
 * from whether a fixed directory exists, and schedules an init task on this instance's scheduler.
 * isReadyLoadAd schedules an info task on the first call in the process, creates the core once per
 * instance and starts its rotation. The host listener sits in a static field shared by all
 * instances and is handed to the core when the core is built. Ad views are attached to the config
 * center's view. The static clear empties shared state, while clearThread stops only this
 * instance's scheduler.
 */
package com.branolio.kaoyango.splash;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.branolio.kaoyango.adp.KaoyangoAdapter;
import com.branolio.kaoyango.controller.adsmogoconfigsource.KaoyangoConfigCenter;
import com.branolio.kaoyango.itl.KaoyangoConfigInterface;
import com.branolio.kaoyango.util.KaoyangoUtil;
import com.branolio.kaoyango.util.L;
import com.branolio.kaoyango.util.NetworkJudge;
import com.branolio.kaoyango.util.SafeScheduler;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class KaoyangoSplash implements KaoyangoConfigInterface {
    /**
     * Created on the constructing thread, so tasks the core posts here, ration work and the end
     * timer, run on that thread's looper.
     */
    protected final Handler handler;
    /**
     * Weak, so the splash doesn't keep the activity alive; readers get null once the activity is
     * collected.
     */
    private WeakReference activityRef;
    protected KaoyangoConfigCenter configCenter;
    /**
     * Static, so only the first isReadyLoadAd in the whole process schedules the info task, even
     * across new splash instances.
     */
    private static boolean isFirstLoad = true;
    private KaoyangoSplashCore splashCore;

    /**
     * Static and public: the last listener set is shared by every instance and read when a core is
     * created and when config is missing.
     */
    public static KaoyangoSplashListener splashListener = null;
    final SafeScheduler scheduler;

    public KaoyangoSplash(Activity activity, String appid, ViewGroup viewGroup, int width, int height) {
        this.scheduler = new SafeScheduler();
        this.handler = new Handler();

        initSplash(activity, appid, viewGroup, width, height);
    }

    /**
     * A network's ad view goes into the container the host gave.
     */
    @Override
    public void addMogoView(ViewGroup viewGroup, RelativeLayout.LayoutParams layoutParams) {
        // With no config center or view, the ad view is dropped. The parent check avoids re-adding
        // an attached view, which Android rejects with IllegalStateException.
        ViewGroup container = this.configCenter == null ? null : this.configCenter.getView();
        if (container != null && viewGroup.getParent() == null) {
            container.addView(viewGroup, layoutParams);
        }
    }

    private void initSplash(Activity activity, String appid, ViewGroup viewGroup, int width, int height) {

        // 找到最外层的父Activity
        Activity rootActivity = activity;
        try {
            // Climbs a chain of nested activities to the top one; any exception falls back to the
            // given activity.
            while (rootActivity.isChild()) {
                rootActivity = rootActivity.getParent();
            }
        } catch (Exception e) {
            rootActivity = activity;
        }

        String str = "/sdcard/adwo/entryad";
        File file = new File(str);
        if (!file.exists()) {
            // The flag is a shared static, so the most recently created splash decides it for
            // everyone.
            KaoyangoUtil.isAdwoSplashSD = false;
        } else {
            KaoyangoUtil.isAdwoSplashSD = true;
        }
        L.d_developer("AdsMOGO SDK", "Welcome to use MogoSplash SDK 1.4.5\nYour appId is " + appid);
        L.d("AdsMOGO SDK", "Internal version number :319");
        this.activityRef = new WeakReference(rootActivity);
        // Init runs on the scheduler with no delay, not on the caller's thread.
        SplashInitTask initTask = new SplashInitTask(this, rootActivity, appid, viewGroup, width, height);
        this.scheduler.schedule(initTask, 0L, TimeUnit.SECONDS);
    }

    /**
     * Static, so cancelling NetworkJudge and emptying the shared adapter list affect every splash
     * instance.
     */
    public static void clear() {
        L.d_developer("AdsMOGO SDK", "cache Is Cleaning");
        NetworkJudge.cancelAll();
        KaoyangoAdapter.mogoAdapterList.clear();
    }

    public void clearThread() {
        L.d("AdsMOGO SDK", "Thread Is Cleaning");
        if (this.scheduler != null) {
            this.scheduler.shutdown();
            this.scheduler.shutdownNow();
        }
    }

    @Override
    public WeakReference getActivityReference() {
        return this.activityRef;
    }

    @Override
    public boolean getDownloadIsShowDialog() {
        return false;
    }

    @Override
    public Handler getHandler() {
        return this.handler;
    }

    @Override
    public KaoyangoConfigCenter getKaoyangoConfigCenter() {
        return this.configCenter;
    }

    @Override
    public SafeScheduler getScheduler() {
        return this.scheduler;
    }

    @Override
    public boolean isGetinfoRefresh() {
        return false;
    }

    @Override
    public void isReadyLoadAd() {
        L.d_developer("AdsMOGO SDK", "getInfo finish");
        if (isFirstLoad) {
            isFirstLoad = false;
            SplashGetInfoTask getInfoTask = new SplashGetInfoTask(this);
            this.scheduler.schedule(getInfoTask, 0L, TimeUnit.SECONDS);
        }

        // The core is built once per instance with the listener current at that moment. Each later
        // call reuses it and restarts rotation from the start type.
        if (this.splashCore == null) {
            this.splashCore = new KaoyangoSplashCore(this, splashListener);
        }
        this.splashCore.startRotate();
    }

    @Override
    public void isSplashNotGetInfo() {
        L.e("AdsMOGO SDK", "rom and service not configured");

        // Missing configuration only closes the splash; no error callback is sent here.
        if (splashListener != null)
            splashListener.onSplashClose();
    }

    @Override
    public void setCloseButtonVisibility(int visibility) {
    }

    /**
     * The static field always changes. The core's listener changes only when a core exists and has
     * no listener yet, so a core built with a listener keeps that one.
     */
    public void setKaoyangoSplashListener(KaoyangoSplashListener listener) {
        splashListener = listener;
        boolean flag = false;
        if (splashCore != null)
            flag = splashCore.getListener() == null ? true : false;
        if (flag)
            splashCore.setListener(splashListener);
    }
}

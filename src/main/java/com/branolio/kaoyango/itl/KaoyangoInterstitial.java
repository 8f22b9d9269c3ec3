/*
 * Controls an interstitial or video ad for one Activity. Construction walks up to the root
 * Activity and checks that the required web view and services are declared. It then schedules an
 * InterstitialInitRunnable on its own SafeScheduler. When configuration loading finishes,
 * isReadyLoadAd marks the instance ready and creates or starts a KaoyangoInterstitialCore. What it
 * does depends on the config center's ad type: 8 creates a video core at once, and 128 waits until
 * a request or a poll has been made. Public show, pause, resume and close calls go to that core
 * and do nothing while it is null.
 */
package com.branolio.kaoyango.itl;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.branolio.kaoyango.adp.KaoyangoAdapter;
import com.branolio.kaoyango.av.KaoyangoWebView;
import com.branolio.kaoyango.controller.adsmogoconfigsource.KaoyangoConfigCenter;
import com.branolio.kaoyango.controller.service.CountService;
import com.branolio.kaoyango.controller.service.UpdateService;
import com.branolio.kaoyango.util.KaoyangoUtil;
import com.branolio.kaoyango.util.L;
import com.branolio.kaoyango.util.NetworkJudge;
import com.branolio.kaoyango.util.SafeScheduler;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class KaoyangoInterstitial implements KaoyangoConfigInterface {
    /**
     * Static, so it is shared by every instance: FirstLoadRunnable is scheduled by the first
     * isReadyLoadAd call in the process, and later instances skip it.
     */
    private static boolean firstLoad = true;
    private KaoyangoInterstitialCore core;
    public WeakReference activityReference;
    public KaoyangoConfigCenter configCenter;
    private KaoyangoInterstitialListener interstitialListener;
    private boolean isInterstitialRequested;
    private boolean isPolled;
    private boolean isRotate;
    /**
     * Set only by isReadyLoadAd; requestKaoyangoInterstitial and pollingInterstitialAd do nothing
     * with the core until it is true.
     */
    private boolean getInfoFinished = false;
    public final Handler handler = new Handler();
    public final SafeScheduler scheduler = new SafeScheduler();
    private KaoyangoVideoListener videoListener;

    public KaoyangoInterstitial(Activity activity, String appId) {
        this.isPolled = false;

        // initAd passes mode 1 to setupAd whatever mode it is given, so these constructors always
        // log the interstitial greeting; only the ViewGroup constructor uses mode 3.
        this.initAd(activity, appId, true, 1, true);
    }

    public KaoyangoInterstitial(Activity activity, String appId, boolean rotate, ViewGroup group) {
        this.isPolled = false;

        this.setupAd(activity, appId, rotate, 3, true, group);
    }

    public KaoyangoInterstitial(Activity activity, String appId, boolean rotate) {
        this.isPolled = false;

        this.initAd(activity, appId, rotate, 1, true);
    }

    public KaoyangoInterstitial(Activity activity, String appId, boolean rotate, boolean interstitialRequested) {
        this.isPolled = false;

        this.initAd(activity, appId, rotate, 1, interstitialRequested);
    }

    private void initAd(Activity activity, String appId, boolean rotate, int adMode, boolean interstitialRequested) {
        L.i("AdsMOGO SDK", "KaoyangoInterstitial isRotate：" + rotate);
        setupAd(activity, appId, rotate, 1, interstitialRequested, null);
    }

    private void setupAd(Activity activity, String appId, boolean rotate, int adMode, boolean interstitialRequested, ViewGroup group) {
        L.i("AdsMOGO SDK", "KaoyangoInterstitial isRotate：" + rotate);
        Activity rootActivity = activity;
        String message;
        try {
            // Embedded child activities are replaced by their outermost parent, so the weak
            // reference points at the top-level Activity; if walking the chain throws, the
            // activity passed in is used.
            while (rootActivity.isChild()) {
                rootActivity = rootActivity.getParent();
            }
        } catch (Exception e) {
            rootActivity = activity;
        }
        if (adMode == 3) {
            message = "Welcome to use MogoVideo SDK " + "1.4.5" + "\n" + "Your appId is " + appId;
            L.d_developer("AdsMOGO SDK", message);
        } else if (adMode == 1) {
            message = "Welcome to use MogoInterstitial SDK " + "1.4.5" + "\n" + "Your appId is " + appId;
            L.d_developer("AdsMOGO SDK", message);
        }
        L.d("AdsMOGO SDK", "Internal version number :" + 319);
        this.activityReference = new WeakReference(rootActivity);
        if (activity != null) {
            try {
                Intent webViewIntent = new Intent(activity, KaoyangoWebView.class);
                if (activity.getPackageManager().resolveActivity(webViewIntent, 0) == null) {
                    Log.e("AdsMOGO SDK", "You havn't register KaoyangoWebView at AndroidManifest");
                    Log.e("AdsMOGO SDK", "You havn't register KaoyangoWebView at AndroidManifest");
                    Log.e("AdsMOGO SDK", "You havn't register KaoyangoWebView at AndroidManifest");
                    Log.e("AdsMOGO SDK", "You havn't register KaoyangoWebView at AndroidManifest");
                    Log.e("AdsMOGO SDK", "You havn't register KaoyangoWebView at AndroidManifest");
                    Log.e("AdsMOGO SDK", "You havn't register KaoyangoWebView at AndroidManifest");
                    Toast.makeText(activity, "You havn't register KaoyangoWebView at AndroidManifest", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
            }
        }
        Intent updateIntent = new Intent(activity, UpdateService.class);
        Intent countIntent = new Intent(activity, CountService.class);
        // cpaServiceFlag becomes "1" if either UpdateService or CountService is missing from the
        // manifest, and "0" only when both resolve.
        if ((activity.getPackageManager().resolveService(updateIntent, 0) == null) || (activity.getPackageManager().resolveService(countIntent, 0) == null)) {
            L.e("AdsMOGO SDK", "cpaServiec  is not configured");
            KaoyangoUtil.cpaServiceFlag = "1";
        } else {
            L.d("AdsMOGO SDK", "cpaServiec  is  configured");
            KaoyangoUtil.cpaServiceFlag = "0";
        }
        this.isInterstitialRequested = interstitialRequested;
        this.isRotate = rotate;
        // The init task is queued with zero delay, so the constructor returns before configuration
        // is loaded, and getInfoFinished is still false at that point.
        this.scheduler.schedule(new InterstitialInitRunnable(this, rootActivity, appId, rotate, adMode, group), 0L, TimeUnit.SECONDS);
    }

    /**
     * Static and global: it empties the shared config cache and adapter list and cancels
     * NetworkJudge work for every instance, not just one.
     */
    public static void clear() {
        L.d_developer("AdsMOGO SDK", "cache Is Cleaning");
        if ((KaoyangoConfigCenter.configCache != null) && (!KaoyangoConfigCenter.configCache.isEmpty())) {
            KaoyangoConfigCenter.configCache.clear();
        }
        NetworkJudge.cancelAll();
        KaoyangoAdapter.mogoAdapterList.clear();
    }

    public final KaoyangoInterstitialListener getInterstitialListener() {
        return this.interstitialListener;
    }

    public void addMogoView(ViewGroup group, RelativeLayout.LayoutParams layoutParams) {
    }

    public void clearThread() {
        L.d("AdsMOGO SDK", "Thread Is Cleaning");
        if (this.scheduler != null) {
            this.scheduler.shutdown();
            this.scheduler.shutdownNow();
        }
    }

    public void closeKaoyangoInterstitial() {
        if (this.core != null) {
            this.core.closeInterstitial();
        }
    }

    public WeakReference getActivityReference() {
        return this.activityReference;
    }

    public boolean getDownloadIsShowDialog() {
        return false;
    }

    public Handler getHandler() {
        return this.handler;
    }

    public boolean getInterstitialAdStart() {
        if (this.core != null) {
            return this.core.isAdStarted();
        }
        return false;
    }

    public KaoyangoConfigCenter getKaoyangoConfigCenter() {
        return this.configCenter;
    }

    public SafeScheduler getScheduler() {
        return this.scheduler;
    }

    public boolean isGetinfoRefresh() {
        boolean flag = false;
        try {
            // Any exception, such as the referenced object not being an Activity, counts as not
            // refreshable.
            if ((this.activityReference != null) && (this.activityReference.get() != null) && (!((Activity) this.activityReference.get()).isFinishing())) {
                flag = true;
            } else {
                flag = false;
            }
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

    public void isReadyLoadAd() {
        L.i("AdsMOGO SDK", "getInfo finish");
        if (firstLoad) {
            firstLoad = false;
            this.scheduler.schedule(new FirstLoadRunnable(this), 0, TimeUnit.SECONDS);
        }
        this.getInfoFinished = true;
        // A video core (type 8) is built only once and receives the video listener; the
        // interstitial listener is not used for it.
        if ((this.core == null) && (this.configCenter.getAdType() == 8)) {
            this.core = new KaoyangoInterstitialCore(this, this.videoListener);
        }
        if (this.configCenter.getAdType() == 128) {
            // Type 128 waits for either an up-front request from the constructor or an earlier
            // pollingInterstitialAd call; otherwise the core is built later by
            // pollingInterstitialAd.
            if (this.isInterstitialRequested || this.isPolled) {
                if (this.configCenter.getAdType() == 128) {
                    this.core = new KaoyangoInterstitialCore(this, this.interstitialListener);
                }
                this.core.startRotate();
            }
        } else {
            this.core.startRotate();
        }
    }

    public void isSplashNotGetInfo() {
    }

    public void pauseVideoAD() {
        if (this.core != null) {
            this.core.pauseVideo();
        }
    }

    public void pollingInterstitialAd() {
        // Works only for instances constructed without an up-front request, and only on the first
        // call, because isPolled is never reset.
        if (!this.isInterstitialRequested) {
            if (!this.isPolled) {
                this.isPolled = true;
                // Before configuration finishes this only records isPolled; isReadyLoadAd then
                // sees the flag and starts the core itself.
                if (this.getInfoFinished) {
                    if (this.configCenter.getAdType() == 128) {
                        if (this.core == null) {
                            this.core = new KaoyangoInterstitialCore(this, this.interstitialListener);
                        }
                        this.core.startRotate();
                    }
                }
            }
        }
    }

    public void requestKaoyangoInterstitial() {
        // Requests made before configuration finishes are dropped, not queued, so callers must
        // retry after isReadyLoadAd has run.
        if (!this.getInfoFinished) {
            L.i("AdsMOGO SDK", "KaoyangoInterstitial getInfoFinishFlag：" + this.getInfoFinished);
            return;
        }
        if (this.isRotate) {
            L.i("AdsMOGO SDK", "KaoyangoInterstitial isRotate：" + this.isRotate);
            return;
        }
        if (this.core != null) {
            // Uses the core's isRequesting flag to keep a second rotation from starting while one
            // is already in flight.
            if (!this.core.isRequesting) {
                this.core.startRotate();
            } else {
                L.i("AdsMOGO SDK", "KaoyangoInterstitial Is requesting");
            }
        }
    }

    public void resumeVideoAD() {
        if (this.core != null) {
            this.core.resumeVideo();
        }
    }

    public void setCloseButtonVisibility(int visibility) {
    }

    public void setKaoyangoInterstitialListener(KaoyangoInterstitialListener listener) {
        this.interstitialListener = listener;
    }

    public void setKaoyangoVideoListener(KaoyangoVideoListener listener) {
        this.videoListener = listener;
    }

    public void showInterstitialAD() {
        if (this.core != null) {
            this.core.showInterstitial();
        }
    }

    public void showVideoAD() {
        if (this.core != null) {
            this.core.showVideo();
        }
    }
}

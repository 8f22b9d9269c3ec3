/*
 * Runs one splash session. rotateRation asks the ration manager for the next ration and posts a
 * task carrying it to the splash handler. buildAndRequestAdapter turns a ration into an adapter,
 * finishes the previous adapter and starts the new request. Adapters call back into the core for
 * fail, success and end of play. Adapters are held only through weak references in an
 * insertion-ordered map keyed by toString, with currentAdapterKey naming the latest. Request,
 * impression and blank reports each go to BlankRequestTask on a new thread, clicks through
 * ClickCountTask, and every listener callback passes through to the host listener when one is set.
 */
package com.branolio.kaoyango.splash;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.branolio.kaoyango.adp.AdapterFactory;
import com.branolio.kaoyango.adp.KaoyangoAdapter;
import com.branolio.kaoyango.controller.KaoyangoNetWorkHelper;
import com.branolio.kaoyango.controller.RationManager;
import com.branolio.kaoyango.controller.UrlBuilder;
import com.branolio.kaoyango.controller.count.AdsCount;
import com.branolio.kaoyango.controller.count.CountSender;
import com.branolio.kaoyango.controller.listener.KaoyangoCoreListener;
import com.branolio.kaoyango.model.obj.Ration;
import com.branolio.kaoyango.util.GetUserInfo;
import com.branolio.kaoyango.util.KaoyangoRequestDomain;
import com.branolio.kaoyango.util.KaoyangoUtilTool;
import com.branolio.kaoyango.util.L;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Random;
import java.util.Timer;

public class KaoyangoSplashCore implements KaoyangoCoreListener, KaoyangoSplashListener {

    /**
     * Owner splash; it supplies the activity reference, handler and config center used by every
     * report.
     */
    KaoyangoSplash              splash;
    /**
     * Host callbacks; may be null, so each use checks first.
     */
    private KaoyangoSplashListener listener;
    /**
     * Key of the most recently built adapter in adapterMap; null until the first adapter is built.
     */
    String                      currentAdapterKey;
    /**
     * Each template comes in a pair, and the first of the pair is used when
     * KaoyangoRequestDomain.isTestModel is set. Request templates take eight values and impression
     * templates nine.
     */
    String                      himogoRequestUrl = "http://req.himogo.com/exrequest.ashx?appid=%s&nid=%s&appver=%s&country=%s&type=%s&adtype=%s&download=%s&favorite=%s";
    String                      adsmogoRequestUrl = "http://req.adsmogo.com/exrequest.ashx?appid=%s&nid=%s&appver=%s&country=%s&type=%s&adtype=%s&download=%s&favorite=%s";
    private String              himogoImpUrl = "http://imp.himogo.com/exmet.ashx?appid=%s&nid=%s&appver=%s&country=%s&type=%s&adtype=%s&download=%s&favorite=%s&uuid=%s";
    private String              adsmogoImpUrl = "http://imp.adsmogo.com/exmet.ashx?appid=%s&nid=%s&appver=%s&country=%s&type=%s&adtype=%s&download=%s&favorite=%s&uuid=%s";
    /**
     * Blank templates take seven values with two %d slots, so those arguments must be Integers; a
     * String there makes String.format throw IllegalFormatConversionException.
     */
    private String              himogoBlankUrl = "http://blk.himogo.com/blank.ashx?appid=%s&nid=%s&type=%d&uuid=%s&client=2&adtype=%s&sdkver=%d&country=%s";
    private String              adsmogoBlankUrl = "http://blk.adsmogo.com/blank.ashx?appid=%s&nid=%s&type=%d&uuid=%s&client=2&adtype=%s&sdkver=%d&country=%s";
    /** 起始轮换类型，与rotateRation的参数相同时按首次请求取ration */
    private int                 startType = 1;
    /**
     * At most one pending fail task: each requestAdFail cancels the previous timer before making a
     * new one.
     */
    private Timer               refreshTimer;
    private RationManager       rationManager;
    AdsCount                    adsCount;
    /**
     * Maps adapter toString to a WeakReference of the adapter. Insertion order lets
     * buildAndRequestAdapter find the newest entry. Entries are never removed, so a value may hold
     * a cleared reference.
     */
    LinkedHashMap               adapterMap;

    public KaoyangoSplashCore(KaoyangoSplash splash, KaoyangoSplashListener listener) {
        this.splash = splash;
        this.listener = listener;
        this.rationManager = new RationManager(splash.getKaoyangoConfigCenter());
        this.adsCount = new AdsCount((Context) splash.getActivityReference().get());
        this.adapterMap = new LinkedHashMap();
    }

    /**
     * Called when play ends in error. It checks for another ration with getNextRation(false, true)
     * and, only if there is none, sends a blank report for the current adapter's ration. Either
     * way the host is told to close, and no further rotation starts from here.
     */
    @Override
    public void ErrorPlayEnd() {
        L.d("AdsMOGO SDK", "ErrorPlayEnd");

        Ration ration = null;
        try {
            // A failure here is logged and treated as no ration.
            ration = this.rationManager.getNextRation(false, true);
        } catch (Exception e) {
            L.e("AdsMOGO SDK", "full core getNextRation err:" + e);
        }

        if (ration == null) {
            WeakReference adapterRef = (WeakReference) this.adapterMap.get(this.currentAdapterKey);
            KaoyangoAdapter current = adapterRef == null ? null : (KaoyangoAdapter) adapterRef.get();
            // Sent only while the current adapter entry and its referent are still present.
            if (this.splash != null && current != null) {
                sendBlankRequest((Context) this.splash.getActivityReference().get(), current.getRation());
            }
        }

        if (this.listener != null)
            this.listener.onSplashClose();
    }

    /**
     * Three outcomes. Without a manager it sends an error and a close. Without rations it deletes
     * the cached config, then sends an error and a close. Otherwise it posts the next ration, or
     * on a null ration sends a blank report for the previous adapter and errors out. flag is true
     * only for the start type, e.g. startRotate passes startType 1, so flag is true.
     */
    void rotateRation(int rotateType) {
        boolean flag = rotateType == this.startType;
        Ration ration = null;
        if (this.rationManager == null) {
            L.e("AdsMOGO SDK", "splash core rationManager is null");
            if (this.listener != null) {
                this.listener.onSplashError("Gets the configuration failed");
                this.listener.onSplashClose();
            }
        } else if (!this.rationManager.hasRations()) {
            Context context = null;
            L.e("AdsMOGO SDK", "splash Sum of ration weights is 0 - no ads to be shown");
            if (this.splash != null) {
                context = (Context) this.splash.getActivityReference().get();
            }
            // 删除本地缓存的配置
            File configFile = new File("/data/data/" + GetUserInfo.getPackageName(context) + "/" + KaoyangoUtilTool.md5(this.splash.configCenter.getAppid()));
            if (configFile.exists()) {
                boolean bool = configFile.delete();
                L.e("AdsMOGO SDK", "" + bool);

                // Preferences are cleared only if the file existed; commit writes synchronously on
                // this thread.
                SharedPreferences sharedPreferences = context.getSharedPreferences(this.splash.configCenter.getAppid(), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                editor.commit();
            }
            if (this.listener != null) {
                this.listener.onSplashError("Gets the configuration failed");
                this.listener.onSplashClose();
            }
        } else {
            try {
                ration = this.rationManager.getNextRation(flag);
            } catch (Exception e) {
                L.e("AdsMOGO SDK", "full core getNextRation err:" + e);
            }
            L.i("AdsMOGO SDK", "private void core ration -->" + ration);

            if (ration != null) {
                // The adapter is built by the posted task on the handler's thread, not on the
                // caller's.
                this.splash.handler.post(new RationPostTask(this, ration));
            } else {
                L.e("AdsMOGO SDK", "adsmogosplashcore ration is null");
                if (this.splash != null) {
                    Context context = (Context) this.splash.getActivityReference().get();
                    WeakReference adapterRef = (WeakReference) this.adapterMap.get(this.currentAdapterKey);
                    KaoyangoAdapter previous = adapterRef == null ? null : (KaoyangoAdapter) adapterRef.get();
                    // All three must be present. On the first rotation currentAdapterKey is null,
                    // and LinkedHashMap.get(null) returns null, so nothing is sent.
                    if ((previous != null) && (previous.getRation() != null) && (context != null)) {
                        sendBlankRequest(context, previous.getRation());
                    }
                }
                if (this.listener != null) {
                    this.listener.onSplashError("Gets the configuration failed");
                    this.listener.onSplashClose();

                }
            }
        }
    }

    /**
     * Builds an adapter from a copy of the ration. A null adapter goes to requestAdFail, which
     * schedules the fail task.
     */
    void buildAndRequestAdapter(Ration ration) {
        L.d_developer("AdsMOGO SDK", "bulidAndRequestAdapter:  " + ration.name + "  " + ration.type);
        KaoyangoAdapter adapter = AdapterFactory.createAdapter(this.splash, ration.clone(), false);
        if (adapter != null) {
            if (this.adsCount == null) {
                this.adsCount = new AdsCount((Context) this.splash.getActivityReference().get());
            }
            // Types outside the five listed record their nid|type pair in the count map; the five
            // listed get the AdsCount itself. E.g. nid "a1" with type 3 stores key and value
            // "a1|3".
            if (9 != ration.type && 27 != ration.type && 45 != ration.type && 48 != ration.type && 54 != ration.type) {
                this.adsCount.getNidAndType().put(ration.nid + "|" + ration.type, ration.nid + "|" + ration.type);
            } else {
                adapter.setAdCount(this.adsCount);
            }
            L.d_developer("AdsMOGO SDK",
                    String.format("request ad info: \nkey: %s\nnid: %s\ntype: %s\nname:%s", ration.key, ration.nid,
                    Integer.valueOf(ration.type), ration.name));
            // 结束上一个adapter
            if (this.adapterMap != null && this.adapterMap.size() > 0) {
                // Walking the whole key set ends on the most recently inserted key, since
                // LinkedHashMap keeps insertion order. That adapter is finished before the new one
                // is stored, and a cleared reference is skipped.
                Iterator iterator = this.adapterMap.keySet().iterator();
                String lastKey = null;
                while (iterator.hasNext()) {
                    lastKey = (String) iterator.next();
                }
                if (!TextUtils.isEmpty(lastKey)) {
                    KaoyangoAdapter lastAdapter = (KaoyangoAdapter) ((WeakReference) this.adapterMap.get(lastKey)).get();
                    if (lastAdapter != null) {
                        lastAdapter.finish();
                    }
                }
            }
            // The key is whatever toString returns; an adapter whose string equals an earlier key
            // replaces that entry.
            this.currentAdapterKey = adapter.toString();
            // Only a weak reference is stored, so the core alone doesn't keep the adapter alive.
            WeakReference adapterRef = new WeakReference<>(adapter);
            this.adapterMap.put(this.currentAdapterKey, adapterRef);
            // Callbacks are wired before handle(), so any callback raised during the request
            // reaches this core.
            adapter.setKaoyangoCoreListener(this);
            adapter.setKaoyangoSplashListener(this);
            adapter.setKaoyangoSplashCore(this);
            adapter.handle();
            Context context = null;
            if (this.splash != null) {
                context = (Context) this.splash.getActivityReference().get();
            }
            String url = String.format(KaoyangoRequestDomain.isTestModel ? this.himogoRequestUrl : this.adsmogoRequestUrl, this.splash.configCenter.getAppid(),
                    ration.nid, Integer.valueOf(319), UrlBuilder.getCountryCode(context),
                    Integer.valueOf(ration.type), Integer.valueOf(12), Integer.valueOf(0), Integer.valueOf(0));
            // The same values go to the task as a separate array alongside the finished URL; the
            // thread is started and never joined.
            Object[] countArgs = {this.splash.configCenter.getAppid(), ration.nid, 319, UrlBuilder.getCountryCode(context),
                    ration.type, 12, 0, 0};
            new Thread(new BlankRequestTask(url, countArgs, context)).start();
        } else {
            L.d_developer("AdsMOGO SDK", "Request Adapter is null");
            requestAdFail(null);
        }
    }

    /**
     * Sends a blank report for a ration on a new thread. The URL uses the seven blank-template
     * values, while countArgs holds nine values in the request template's order plus the device
     * id.
     */
    private void sendBlankRequest(Context context, Ration ration) {
        String str = KaoyangoRequestDomain.isTestModel ? this.himogoBlankUrl : this.adsmogoBlankUrl;

        Object[] formatArgs = new Object[7];
        formatArgs[0] = this.splash.configCenter.getAppid();
        formatArgs[1] = ration.nid;
        formatArgs[2] = Integer.valueOf(ration.type);
        formatArgs[3] = GetUserInfo.getDeviceID(context);
        formatArgs[4] = Integer.valueOf(12);
        formatArgs[5] = Integer.valueOf(319);
        formatArgs[6] = UrlBuilder.getCountryCode(context);

        String url = String.format(str, formatArgs);

        Object[] countArgs = new Object[9];
        countArgs[0] = this.splash.configCenter.getAppid();
        countArgs[1] = ration.nid;
        countArgs[2] = Integer.valueOf(319);
        countArgs[3] = UrlBuilder.getCountryCode(context);
        countArgs[4] = Integer.valueOf(ration.type);
        countArgs[5] = Integer.valueOf(12);
        countArgs[6] = Integer.valueOf(0);
        countArgs[7] = Integer.valueOf(0);
        countArgs[8] = GetUserInfo.getDeviceID(context);
        Thread tempThread = new Thread(new BlankRequestTask(url, countArgs, context));

        tempThread.start();
    }

    /**
     * Static synchronized locks the class, so only one recordCount runs at a time across all
     * cores, and a slow send holds up the rest.
     */
    static synchronized void recordCount(Object[] params, Context context) {
        CountSender tempSend = new CountSender();
        tempSend.setContext(context);
        tempSend.setParams(params);
        tempSend.send();
    }

    /**
     * Waits for the status code of the click request, so it blocks the calling thread.
     */
    public final void reportClick(Ration ration, Context context) {
        String CountryCode = this.splash.configCenter.getCountryCode();

        // A third level domain is picked at random.
        String urlTemplate = "http://imp." + KaoyangoRequestDomain.getSecondDomain() + (String) KaoyangoRequestDomain.getThirdDomains().get(new Random().nextInt(
                KaoyangoRequestDomain.getThirdDomains().size())) + KaoyangoRequestDomain.urlClick;

        String siteId = this.splash.configCenter.getAppid();

        String rationId = ration.nid;
        int type = ration.type;

        String downLoad = "0";
        int width = 12;
        String cc = "?";

        String ccString = "?";
        // The ration's cc is used only when isCc is set and cc is non-empty; otherwise "?" is
        // sent.
        if (ration.isCc) {
            ccString = ration.cc;
        }

        if (TextUtils.isEmpty(ccString)) {
            ccString = cc;
        }

        String tag;
        // TextUtils.isEmpty covers null too, so a missing tag is sent as "0".
        if (TextUtils.isEmpty(ration.tag)) {
            tag = "0";
        } else {
            tag = ration.tag;
        }

        String deviceId = GetUserInfo.getDeviceID(context);

        // The order must match the placeholders in KaoyangoRequestDomain.urlClick.
        Object[] clickArgs = new Object[9];
        clickArgs[0] = siteId;
        clickArgs[1] = CountryCode;
        clickArgs[2] = rationId;
        clickArgs[3] = Integer.valueOf(type);
        clickArgs[4] = Integer.valueOf(width);
        clickArgs[5] = downLoad;
        clickArgs[6] = tag;
        clickArgs[7] = ccString;
        clickArgs[8] = deviceId;

        String clickUrl = String.format(urlTemplate, clickArgs);
        L.i("AdsMOGO SDK", "clickUrl:" + clickUrl);

        // 请求头中的校验串
        String str = (CountryCode + siteId + rationId + type + width + deviceId).toLowerCase()
                + "CLICK_SIGN_SALT_PLACEHOLDER";

        HashMap<String, String> headMap = new HashMap<String, String>();
        headMap.put("c", KaoyangoUtilTool.convertToHex(str));
        KaoyangoNetWorkHelper tempHelper = new KaoyangoNetWorkHelper();
        int code = tempHelper.getStatusCodeByGetType(clickUrl, headMap);
        L.i("AdsMOGO SDK", "countClick finish code-->" + code);
        // Any status other than 200 is recorded through recordCount, with 1 as the eighth value;
        // the record is skipped when there is no context.
        if (code != 200) {
            Object[] failArgs = new Object[9];
            failArgs[0] = siteId;
            failArgs[1] = rationId;
            failArgs[2] = Integer.valueOf(type);
            failArgs[3] = Integer.valueOf(width);
            failArgs[4] = CountryCode;
            failArgs[5] = Integer.valueOf(0);
            failArgs[6] = Integer.valueOf(0);
            failArgs[7] = Integer.valueOf(1);
            failArgs[8] = Integer.valueOf(0);
            if (context != null)
                recordCount(failArgs, context);
        }
    }

    /**
     * RequestFailTask runs at once on a new Timer's own thread, so fail handling leaves the
     * caller's thread.
     */
    @Override
    public void requestAdFail(ViewGroup viewGroup) {
        if (this.refreshTimer != null) {
            this.refreshTimer.cancel();
        }
        this.refreshTimer = new Timer();
        this.refreshTimer.schedule(new RequestFailTask(this, 0), 0L);
    }

    /**
     * The four-value success callback does nothing for a splash.
     */
    @Override
    public void requestAdSuccess(ViewGroup viewGroup, int value1, int value2, int value3) {
    }

    /**
     * The impression is sent before the end task is scheduled; value is not used.
     */
    @Override
    public void requestAdSuccess(ViewGroup viewGroup, int value) {
        onSplashSucceed();
        // The splash ends once it has been shown for its time.
        this.splash.handler.postDelayed(new SplashEndTask(this), SplashEndTask.SHOW_TIME);
    }

    public final void setListener(KaoyangoSplashListener listener) {
        this.listener = listener;
    }

    public final KaoyangoSplashListener getListener() {
        return this.listener;
    }

    /**
     * The host hears about the click at once. The click report runs in ClickCountTask on a new
     * thread and is skipped when there is no splash.
     */
    public void countClick(Ration ration) {
        if (this.listener != null) {
            this.listener.onSplashClickAd(ration.name);
        }
        if (this.splash != null) {
            Context context = (Context) this.splash.getActivityReference().get();
            ClickCountTask clickCountTask = new ClickCountTask(this, ration, context);
            new Thread(clickCountTask).start();
        }
    }

    /**
     * These overrides let adapters use the core as their splash listener; each one passes the call
     * to the host listener when present.
     */
    @Override
    public void onSplashClickAd(String adName) {
        if (this.listener != null) {
            this.listener.onSplashClickAd(adName);
        }
    }

    @Override
    public void onSplashClose() {
        if (this.listener != null) {
            this.listener.onSplashClose();
        }
    }

    @Override
    public void onSplashError(String message) {
        if (this.listener != null) {
            this.listener.onSplashError(message);
        }
    }

    @Override
    public void onSplashRealClickAd(String adName) {
        if (this.listener != null)
            this.listener.onSplashRealClickAd(adName);
    }

    /**
     * 发送当前ration的展示统计请求并通知监听器
     */
    @Override
    public void onSplashSucceed() {
        // Requires the current adapter to still be reachable, since getRation is called on the
        // dereferenced value directly; the ration comes from the adapter, not the manager.
        WeakReference adapterRef = (WeakReference) this.adapterMap.get(this.currentAdapterKey);

        Context context = null;
        if (this.splash != null) {
            context = (Context) this.splash.getActivityReference().get();
        }

        Ration ration = ((KaoyangoAdapter) adapterRef.get()).getRation();
        String impUrlTemplate = KaoyangoRequestDomain.isTestModel ? this.himogoImpUrl : this.adsmogoImpUrl;

        // Nine values in the impression template's order, with the device id last; countArgs
        // repeats them.
        Object[] formatArgs = new Object[9];
        formatArgs[0] = this.splash.configCenter.getAppid();
        formatArgs[1] = ration.nid;
        formatArgs[2] = Integer.valueOf(319);
        formatArgs[3] = UrlBuilder.getCountryCode(context);
        formatArgs[4] = Integer.valueOf(ration.type);
        formatArgs[5] = Integer.valueOf(12);
        formatArgs[6] = Integer.valueOf(0);
        formatArgs[7] = Integer.valueOf(0);
        formatArgs[8] = GetUserInfo.getDeviceID(context);
        String url = String.format(impUrlTemplate, formatArgs);

        Object[] countArgs = new Object[9];
        countArgs[0] = this.splash.configCenter.getAppid();
        countArgs[1] = ration.nid;
        countArgs[2] = Integer.valueOf(319);
        countArgs[3] = UrlBuilder.getCountryCode(context);
        countArgs[4] = Integer.valueOf(ration.type);
        countArgs[5] = Integer.valueOf(12);
        countArgs[6] = Integer.valueOf(0);
        countArgs[7] = Integer.valueOf(0);
        countArgs[8] = GetUserInfo.getDeviceID(context);
        Thread thread = new Thread(new BlankRequestTask(url, countArgs, context));
        //执行thread
        thread.start();

        if (this.listener != null) {
            this.listener.onSplashSucceed();
        }
    }

    /**
     * A normal end only closes; unlike ErrorPlayEnd, it doesn't look for another ration or send a
     * blank report.
     */
    @Override
    public void playEnd() {
        if (this.listener != null) {
            this.listener.onSplashClose();
        }
    }

    /**
     * KaoyangoSplash calls this on each isReadyLoadAd, and it always passes startType, so
     * rotateRation runs with flag true.
     */
    public final void startRotate() {
        L.d_developer("AdsMOGO SDK", "core startRotate");
        // Any error in rotation is logged and reported as an error and a close, so startRotate
        // never throws and the splash still ends.
        try {
            rotateRation(this.startType);
        } catch (Exception e) {
            L.e("AdsMOGO SDK", "splash Core core err:" + e);
            onSplashError("splash Core core err:" + e);
            onSplashClose();
        }
    }
}

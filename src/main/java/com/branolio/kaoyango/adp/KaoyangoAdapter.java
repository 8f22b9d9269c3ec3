/*
 * Base for ad network adapters: each one carries a ration with the network's type, key and
 * timeout, weak references to the config and to whichever core it serves, and the listeners it
 * reports through. Subclasses implement handle to request an ad, plus click and finish. The timer
 * methods keep one pending RequestTimeOutTask per adapter, and shoutdownTimer cancels it once a
 * result is known. Every constructed adapter joins a static list until clearCache removes it, and
 * because the timeout values are static, a ration's non-zero timeOut changes them for all
 * adapters.
 */
package com.branolio.kaoyango.adp;

import com.branolio.kaoyango.controller.KaoyangoCore;
import com.branolio.kaoyango.controller.count.AdsCount;
import com.branolio.kaoyango.controller.listener.KaoyangoCoreListener;
import com.branolio.kaoyango.itl.KaoyangoConfigInterface;
import com.branolio.kaoyango.itl.KaoyangoInterstitialCloseedListener;
import com.branolio.kaoyango.itl.KaoyangoInterstitialCore;
import com.branolio.kaoyango.itl.KaoyangoReadyCoreListener;
import com.branolio.kaoyango.model.obj.Ration;
import com.branolio.kaoyango.splash.KaoyangoSplashCore;
import com.branolio.kaoyango.splash.KaoyangoSplashListener;
import com.branolio.kaoyango.util.L;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;

public abstract class KaoyangoAdapter {

	/**
	 * Network type ids; the values are sparse fixed numbers rather than a sequence, so a new entry
	 * needs an unused value.
	 */
	public final static int NETWORK_TYPE_ADMOGO = 10;
	public final static int NETWORK_TYPE_MOGO = 27;
	public final static int NETWORK_TYPE_ADMOB = 1;
	public final static int NETWORK_TYPE_BAIDU = 44;
	public final static int NETWORK_TYPE_WWWUMENG = 62;
	public final static int NETWORK_TYPE_WINSMEDIA = 52;
	public final static int NETWORK_TYPE_WIYUN = 22;
	public final static int NETWORK_TYPE_AIRAD = 32;
	public final static int NETWORK_TYPE_SMART = 26;
	public final static int NETWORK_TYPE_MIX = 88;
	public final static int NETWORK_TYPE_ADARRIVE = 99;
	public final static int NETWORK_TYPE_ADSENSE = 14;
	public final static int NETWORK_TYPE_LIVERAIL = 5;
	public final static int NETWORK_TYPE_YJF = 77;
	public final static int NETWORK_TYPE_YOUMI = 24;
	public final static int NETWORK_TYPE_GUANGDIANTONG = 107;
	public final static int NETWORK_TYPE_ADCHINA = 21;
	public final static int NETWORK_TYPE_ADUU = 60;
	public final static int NETWORK_TYPE_ALLYES = 59;
	public final static int NETWORK_TYPE_LSENSE = 34;
	public final static int NETWORK_TYPE_ALIMAMA = 55;
	public final static int NETWORK_TYPE_RECOMMENDAD = 54;
	public final static int NETWORK_TYPE_WEIQIAN = 56;
	public final static int NETWORK_TYPE_HAOBAI = 95;
	public final static int NETWORK_TYPE_ADMORE = 39;
	public final static int NETWORK_TYPE_DOMOB = 29;
	public final static int NETWORK_TYPE_PREMIUMAD = 48;
	public final static int NETWORK_TYPE_ZHIDIAN = 47;
	public final static int NETWORK_TYPE_4THSCREEN = 13;
	public final static int NETWORK_TYPE_IZP = 40;
	public final static int NETWORK_TYPE_MOBISAGE = 31;
	public final static int NETWORK_TYPE_ADFONIC = 70;
	public final static int NETWORK_TYPE_IISENSE = 106;
	public final static int NETWORK_TYPE_VPON = 30;
	public final static int NETWORK_TYPE_LMMOB = 46;
	public final static int NETWORK_TYPE_ADWO = 33;
	public final static int NETWORK_TYPE_ADTOUCH = 28;
	public final static int NETWORK_TYPE_APPMEDIA = 36;
	public final static int NETWORK_TYPE_SMAATO = 35;
	public final static int NETWORK_TYPE_FRACTAL = 50;
	public final static int NETWORK_TYPE_MOBFOX = 90;
	public final static int NETWORK_TYPE_MOJIVA = 91;
	public final static int NETWORK_TYPE_PINGCOO = 80;
	public final static int NETWORK_TYPE_PUNCHBOX = 79;
	public final static int NETWORK_TYPE_INMOBI = 18;
	public final static int NETWORK_TYPE_VUNGLE = 92;
	public final static int NETWORK_TYPE_CHARBOOST = 74;
	public final static int NETWORK_TYPE_MILLENNIAL = 6;
	public final static int NETWORK_TYPE_JUMPTAP = 2;
	public final static int NETWORK_TYPE_OWBO = 23;
	public final static int NETWORK_TYPE_BEIJINGMOBILE = 115;
	public final static int NETWORK_TYPE_OTOMOD = 104;
	public final static int NETWORK_TYPE_GREYSTRIP = 7;
	public final static int NETWORK_TYPE_Midi = 63;
	public final static int NETWORK_TYPE_LEADBOLT = 89;
	public final static int NETWORK_TYPE_CUSTOM = 9;
	public final static int NETWORK_TYPE_CUSTOM_EVENT_PLATFORM_1 = 81;
	public final static int NETWORK_TYPE_CUSTOM_EVENT_PLATFORM_2 = 82;
	public final static int NETWORK_TYPE_CUSTOM_EVENT_PLATFORM_3 = 83;

	public final static int NETWORK_TYPE_EXCHANGE = 45;
	public final static int NETWORK_TYPE_MDOTM = 12;
	public final static int NETWORK_TYPE_MOBCLIX = 11;
	public final static int NETWORK_TYPE_VIDEOEGG = 3;
	public final static int NETWORK_TYPE_MEDIALETS = 4;

	public final static int NETWORK_TYPE_QUATTRO = 8;
	public final static int NETWORK_TYPE_MOBWIN = 53;
	public final static int NETWORK_TYPE_ZESTADZ = 20;
	public final static int NETWORK_TYPE_ADWALKER = 114;
	public final static int NETWORK_TYPE_ADSAME = 108;
	public final static int NETWORK_TYPE_MOMARK = 69;
	public final static int NETWORK_TYPE_JUDIAN = 67;
	public final static int NETWORK_TYPE_API = 66;
	public final static int NETWORK_TYPE_GUOMENG = 75;
	public final static int NETWORK_TYPE_ADER = 57;
	public final static int NETWORK_TYPE_GENERIC = 16;
	public final static int NETWORK_TYPE_DOUBLECLICK = 15;
	public final static int NETWORK_TYPE_EVENT = 17;
	public final static int NETWORK_TYPE_S2S = 20000;

	public final static int MOGO_TYPE_BANNER = 1;
	public final static int MOGO_TYPE_ICON = 2;

	/**
	 * Custom ad kinds; codes 4 and 5 are not defined, and 1 and 2 coincide with the mogo banner
	 * and icon codes.
	 */
	public final static int CUSTOM_TYPE_BANNER = 1;
	public final static int CUSTOM_TYPE_ICON = 2;
	public final static int CUSTOM_TYPE_FULL = 3;
	public final static int CUSTOM_TYPE_GIF = 7;
	public final static int CUSTOM_TYPE_HTML = 6;

	/**
	 * Timeouts in milliseconds, shared by every adapter. startFullTimer and startTimer overwrite
	 * them with the ration's timeOut when it is non-zero, and the value persists: after a ration
	 * with timeOut 5000 runs startTimer, a later adapter whose ration has timeOut 0 also waits
	 * 5000 ms instead of 8000.
	 */
	private static int fullTimeout = 15000;
	private static int defaultTimeout = 8000;

	/**
	 * Splash waits are fixed at 3000 ms; no ration value changes this one.
	 */
	private static int splashTimeout = 3000;

	/**
	 * Holds the timeOut of the last constructed adapter whose ration had a non-zero one; the timer
	 * methods in this class do not read it.
	 */
	public static int TIMEOUT_TIME = 15000;

	/**
	 * Raw list holding a strong reference to each constructed adapter, so a listed adapter cannot
	 * be collected, nor its finalize run, until clearCache removes it.
	 */
	public static ArrayList mogoAdapterList = new ArrayList();

	private Ration ration = null;
	/**
	 * Held weakly so an adapter does not keep a core alive; get() returns null once the core has
	 * been collected, so callers must check.
	 */
	public WeakReference<KaoyangoCore> adsMogoCoreReference;
	public WeakReference<KaoyangoSplashCore> adsmogosplashCoreReference;
	public final WeakReference<KaoyangoConfigInterface> adsMogoConfigInterfaceReference;
	protected KaoyangoSplashListener adsMogoSplashListener;
	/**
	 * Listeners are strong references; the banner subclass sets adsMogoCoreListener to null after
	 * its first report.
	 */
	public KaoyangoCoreListener adsMogoCoreListener;
	protected KaoyangoCoreListener adsMogoCorePlayEndListener;
	public KaoyangoReadyCoreListener adsMogoReadyCoreListener;
	/**
	 * Cleared by startVideo and showInterstitialAd; nothing in this class sets it true.
	 */
	private boolean readyed = false;
	/**
	 * At most one pending timeout per adapter; each start replaces it, and a java.util.Timer runs
	 * its task on its own background thread, not the main thread.
	 */
	private Timer timer;
	
	public WeakReference<KaoyangoInterstitialCore> adsMogoInterstitialCoreReference;
	protected KaoyangoInterstitialCloseedListener adsMogoInterstitialCloseedListener;
	protected AdsCount RIBAdcount;

	private boolean s2s = false;

	/**
	 * The ration must be non-null, since its timeOut is read here.
	 */
	public KaoyangoAdapter(KaoyangoConfigInterface config, Ration ration) {
		adsMogoConfigInterfaceReference = new WeakReference(config);
		this.ration = ration;
		if (mogoAdapterList != null) {
			mogoAdapterList.add(this);
		}
		// A zero timeOut leaves TIMEOUT_TIME unchanged, at 15000 unless an earlier adapter set it.
		if (ration.timeOut != 0) {
			TIMEOUT_TIME = ration.timeOut;
		}
	}

	public void startSplashTimer() {
		startTimer(splashTimeout);
	}

	public void startTimer() {

		if (this.getRation().timeOut != 0) {
			defaultTimeout = this.getRation().timeOut;

		}
		startTimer(defaultTimeout);
	}

	public void startFullTimer() {

		if (this.getRation().timeOut != 0) {
			fullTimeout = this.getRation().timeOut;

		}
		startTimer(fullTimeout);
	}

	/**
	 * A negative time is logged and ignored, leaving any earlier timer running. Otherwise the old
	 * timer is cancelled first so only the newest timeout can fire, and zero schedules the task to
	 * run at once.
	 */
	public void startTimer(int time) {
		L.i("AdsMOGO SDK", "startTimer time:" + time);
		if (time < 0) {
			L.e("AdsMOGO SDK", "startTimer time < 0");
			return;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		timer = new Timer();
		RequestTimeOutTask adsMogoTimerTask = new RequestTimeOutTask(this);
		timer.schedule(adsMogoTimerTask, time);

	}

	/**
	 * Called once a result is known so a pending timeout task is dropped; a repeat call finds
	 * timer null and does nothing.
	 */
	public void shoutdownTimer() {
		L.i("AdsMOGO SDK", "shoutdownTimer");
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	public void setAdCount(AdsCount adcount) {
		RIBAdcount = adcount;
	}

	public void startVideo() {
		// Resets the ready flag when playback starts; showInterstitialAd does the same when an
		// interstitial is shown.
		setReadyed(false);
	}

	public void PauseVideo() {

	}

	public void ResumeVideo() {

	}

	public void showInterstitialAd() {
		setReadyed(false);
	}

	public void closeInterstitialAD() {
		
	}

	public void onPageComplete() {
		
	}

	public boolean onClickCloseButton() {
		return false;
	}

	/**
	 * 请求超时时调用。
	 */
	public void requestTimeOut() {

	}

	/**
	 * 从适配器列表中移除本适配器。
	 */
	public void clearCache() {
		// Removing the adapter drops the list's strong reference; adapters never added, such as
		// clones, are unaffected.
		if (mogoAdapterList != null) {
			mogoAdapterList.remove(this);
		}
	}

	/**
	 * Returns the ration to report for a click; the banner subclass returns its own ration.
	 */
	public abstract Ration click();

	/**
	 * Shallow copy through Object.clone: the copy shares the ration, timer, listeners and weak
	 * references, and is not added to mogoAdapterList because no constructor runs. Object.clone
	 * throws unless the runtime class implements Cloneable, and then the trace is printed and null
	 * returned.
	 */
	@Override
	public Object clone() {
		KaoyangoAdapter adapter;
		try {
			adapter = (KaoyangoAdapter) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			adapter = null;
		}
		return adapter;
	}

	/**
	 * Starts this adapter's ad request; the banner subclass starts its full timer here before
	 * requesting.
	 */
	public abstract void handle();

	public abstract void finish();

	public void onInterstitialVideoSendClick() {
		
	}

	public void onInterstitialVideoEndSendResult() {
	
	}

	/**
	 * Runs when the collector reclaims the adapter, which for a listed adapter can happen only
	 * after clearCache has taken it out of mogoAdapterList.
	 */
	@Override
	protected void finalize() {
		L.v("AdsMOGO SDK", "KaoyangoAdapter finalize,type:"
				+ this.getRation().type);
	}

	public void onInterstitialVideoSendCloseed() {
		
	}

	public void onInterstitialVideoSendResult(boolean result) {
		
	}

	public void sendMogoCloseed() {
		
	}

	public void sendMogoAutomaticCloseed() {
		
	}

	public KaoyangoInterstitialCloseedListener getKaoyangoInterstitialCloseedListener() {
		return adsMogoInterstitialCloseedListener;
	}

	public void setKaoyangoInterstitialCloseedListener(
			KaoyangoInterstitialCloseedListener adsMogoInterstitialCloseedListener) {
		this.adsMogoInterstitialCloseedListener = adsMogoInterstitialCloseedListener;
	}

	/**
	 * Returns the raw reference, which is null before a core is set and yields null once the core
	 * is collected.
	 */
	public WeakReference getKaoyangoCore() {
		return adsMogoCoreReference;
	}

	/**
	 * A null core is ignored and the previous reference kept; the splash and interstitial setters
	 * behave the same way.
	 */
	public void setKaoyangoCore(KaoyangoCore adsMogoCore) {
		if (adsMogoCore != null) {
			adsMogoCoreReference = new WeakReference(adsMogoCore);
		}
	}

	public KaoyangoCoreListener getKaoyangoCoreListener() {
		return adsMogoCoreListener;
	}

	public void setKaoyangoCoreListener(
			KaoyangoCoreListener adsMogoCoreListener) {
		this.adsMogoCoreListener = adsMogoCoreListener;
	}

	public KaoyangoCoreListener getKaoyangoCorePlayEndListener() {
		return adsMogoCorePlayEndListener;
	}

	public void setKaoyangoCorePlayEndListener(
			KaoyangoCoreListener adsCoreListener) {
		this.adsMogoCorePlayEndListener = adsCoreListener;
	}

	public KaoyangoReadyCoreListener getKaoyangoReadyCoreListener() {
		return adsMogoReadyCoreListener;
	}

	public void setKaoyangoReadyCoreListener(
			KaoyangoReadyCoreListener adsMogoReadyCoreListener) {
		this.adsMogoReadyCoreListener = adsMogoReadyCoreListener;
	}

	public WeakReference getKaoyangoSplashCore() {
		return adsmogosplashCoreReference;
	}

	public void setKaoyangoSplashCore(KaoyangoSplashCore adsmogosplashCore) {
		if (adsmogosplashCore != null) {
			adsmogosplashCoreReference = new WeakReference(adsmogosplashCore);
		}
	}

	public KaoyangoSplashListener getKaoyangoSplashListener() {
		return adsMogoSplashListener;
	}

	public void setKaoyangoSplashListener(
			KaoyangoSplashListener adsMogoSplashListener) {
		this.adsMogoSplashListener = adsMogoSplashListener;
	}

	public WeakReference getKaoyangoInterstitialCore() {
		return adsMogoInterstitialCoreReference;
	}

	public void setKaoyangoInterstitialCore(
			KaoyangoInterstitialCore adsMogoInterstitialCore) {
		if (adsMogoInterstitialCore != null) {
			adsMogoInterstitialCoreReference = new WeakReference(
					adsMogoInterstitialCore);
		}
	}

	public Ration getRation() {
		return ration;
	}

	public void setRation(Ration ration) {
		this.ration = ration;
	}

	public boolean isReadyed() {
		return readyed;
	}

	public void setReadyed(boolean readyed) {
		this.readyed = readyed;
	}

	public boolean isS2s() {
		return s2s;
	}

	public void setS2s(boolean s2s) {
		this.s2s = s2s;
	}
	
	/**
	 * Defaults to true; this class only stores it.
	 */
	private boolean supportLoad = true;

	public boolean isSupportLoad() {
		return supportLoad;
	}

	public void setSupportLoad(boolean supportLoad) {
		this.supportLoad = supportLoad;
	}

}

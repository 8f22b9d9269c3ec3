/*
 * Base class for interstitial adapters that hand the real work to a custom event platform.
 * Subclasses implement the request, show and cache hooks, then report back through the protected
 * notify methods. Those methods forward to listeners inherited from KaoyangoAdapter, and each
 * listener is cleared after a delivery, so later reports are dropped. Every dispatch calls
 * shoutdownTimer and then returns early when the activity is gone or finishing. A successful
 * request also arms a close Timer, so CloseTimeOutTask reports a close if the platform never does.
 */
package com.branolio.kaoyango.adp;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.branolio.kaoyango.itl.KaoyangoConfigInterface;
import com.branolio.kaoyango.itl.KaoyangoInterstitialCore;
import com.branolio.kaoyango.model.obj.Ration;
import com.branolio.kaoyango.util.L;

import java.lang.ref.WeakReference;
import java.util.Timer;

import org.json.JSONObject;

public abstract class KaoyangoInterstitialCustomEventPlatformAdapter extends
		KaoyangoAdapter {

	/**
	 * Set only from a successful request until the close notice or the close timeout. A cancelled
	 * Timer cannot schedule again, so each success creates a new one.
	 */
	private Timer closeTimer = null;

	public KaoyangoInterstitialCustomEventPlatformAdapter(
			KaoyangoConfigInterface configInterface, Ration ration) {
		super(configInterface, ration);
		L.d("Mediation SDK",
				"KaoyangoInterstitialCustomEventPlatform start,name:"
						+ ration.name);
	}

	/**
	 * Parses the ration key as JSON and returns the string under the given key. Malformed JSON or
	 * a missing entry is logged and yields an empty string.
	 */
	private String readAppId(String key) {
		L.d("Mediation SDK",
				"KaoyangoInterstitialCustomEventPlatform getAPPID");

		String APPID = "";
		try {
			JSONObject jsonobj = new JSONObject(this.getRation().key);
			APPID = jsonobj.getString(key);

		} catch (Exception e) {
			L.e("Mediation SDK",
					"CustomEventPlatform getAPPID error:" + e.getMessage());
		}

		return APPID;
	}

	final void dispatchReady() {

		// Called before the activity check, so the timer stops even when the report is then
		// dropped.
		this.shoutdownTimer();
		Activity activity = this.getKaoyangoActivity();
		if (activity == null || activity.isFinishing()) {
			return;
		}
		this.setReadyed(true);

		if (null != adsMogoReadyCoreListener) {
			String name = this.getRation().name;
			// An empty ration name is replaced by a fixed fallback label, so the listener always
			// receives a non-empty string.
			adsMogoReadyCoreListener.onReadyed(TextUtils.isEmpty(name) ? "补余"
					: name);
		}
		// Cleared after the first delivery, so a second ready report from a subclass reaches no
		// listener.
		adsMogoReadyCoreListener = null;

	}

	/**
	 * The success path passes the ration type along with no view. Because the listener is nulled,
	 * only the first of success, failure or timeout reaches the core.
	 */
	private void dispatchResult(boolean success) {

		this.shoutdownTimer();

		Activity activity = this.getKaoyangoActivity();

		if (activity == null || activity.isFinishing()) {
			return;
		}

		if (null != adsMogoCoreListener) {
			if (!success) {
				adsMogoCoreListener.requestAdFail(null);
			} else {
				adsMogoCoreListener
						.requestAdSuccess(null, getRation().type);

			}
			adsMogoCoreListener = null;
		}
	}

	final void dispatchClosed() {
		this.shoutdownTimer();
		Activity activity = this.getKaoyangoActivity();
		if (activity == null || activity.isFinishing()) {
			return;
		}
		// Clearing the listener after delivery means a platform close and the close timeout cannot
		// both be reported.
		if (null != adsMogoInterstitialCloseedListener) {
			adsMogoInterstitialCloseedListener.onInterstitialCloseed();
		}
		adsMogoInterstitialCloseedListener = null;
	}

	/**
	 * Does nothing when no close timer exists. The field is nulled so the next success builds a
	 * fresh Timer.
	 */
	final void cancelCloseTimer() {
		L
				.d("Mediation SDK",
						"KaoyangoInterstitialCustomEventPlatform shoutdownColseedTimer");
		if (null != this.closeTimer) {
			closeTimer.cancel();
			closeTimer = null;
		}
	}

	public abstract void startRequestInterstitialAd();

	public abstract void onFinishClearCache();

	public abstract void startShowInterstitialAd();

	/**
	 * Example: with a ration key of {"APPID-1":"x"} this returns "x", while getAPPID_2 returns an
	 * empty string.
	 */
	public String getAPPID_1() {
		L.d("Mediation SDK",
				"KaoyangoInterstitialCustomEventPlatform getAPPID_1");
		return this.readAppId("APPID-1");
	}

	public String getAPPID_2() {
		L.d("Mediation SDK",
				"KaoyangoInterstitialCustomEventPlatform getAPPID_2");
		return this.readAppId("APPID-2");

	}

	@Override
	public void clearCache() {
		L.d("Mediation SDK",
				"KaoyangoInterstitialCustomEventPlatform onFinishClearCache");
		// The base cleanup runs before the subclass hook onFinishClearCache.
		super.clearCache();
		this.onFinishClearCache();
	}

	@Override
	public void finish() {

	}

	/**
	 * Returns an empty string when no ration is set; the timeout log uses it.
	 */
	protected String getAdsPlatformName() {

		String name = "";

		if (this.getRation() != null) {
			name = this.getRation().name;
		}
		L.d("Mediation SDK",
				"KaoyangoInterstitialCustomEventPlatform getAdsPlatformName:"
						+ name);
		return name;
	}

	/**
	 * Follows the weak config reference and then its weak activity reference, returning null and
	 * stopping the timer when either link is gone. It does not check isFinishing; callers do that.
	 */
	protected Activity getKaoyangoActivity() {

		L
				.d("Mediation SDK",
						"KaoyangoInterstitialCustomEventPlatform getKaoyangoActivity");
		Activity activity = null;

		KaoyangoConfigInterface inter = adsMogoConfigInterfaceReference
				.get();

		// Without an activity the core cannot be told (dispatchResult needs one): only the timer stops.
		if (inter == null) {
			this.shoutdownTimer();
			return activity;
		}

		WeakReference<Activity> temp = inter.getActivityReference();

		if (temp == null) {
			this.shoutdownTimer();
			return activity;
		}
		activity = temp.get();

		if (activity == null) {
			this.shoutdownTimer();
			return activity;
		}
		return activity;

	}

	@Override
	public Ration click() {
		return null;
	}

	/**
	 * Counts the click on the interstitial core for this ration. It does nothing when the core
	 * reference or the core itself is gone.
	 */
	protected void notifyAdsmogoAdClicked() {
		L.d("Mediation SDK",
				"KaoyangoInterstitialCustomEventPlatform notifyAdsmogoAdClicked");

		WeakReference<KaoyangoInterstitialCore> reference = this
				.getKaoyangoInterstitialCore();
		if (reference != null) {
			KaoyangoInterstitialCore core = reference.get();
			if (core != null) {
				core.countClick(getRation());
			}
		}
	}

	protected void notifyAdsmogoAdCloseed() {
		L.d("Mediation SDK",
				"KaoyangoInterstitialCustomEventPlatform notifyAdsmogoAdCloseed");
		// Cancelling first keeps CloseTimeOutTask from firing after a real close has already been
		// handled.
		cancelCloseTimer();
		dispatchClosed();
	}

	/**
	 * Posts the ready dispatch to the config's Handler so it runs on that handler's thread. When
	 * the config or the handler is gone, it dispatches directly on the caller's thread.
	 */
	protected void notifyAdsmogoAdReadyed() {

		L.d("Mediation SDK",
				"KaoyangoInterstitialCustomEventPlatform notifyAdsmogoAdReadyed");

		KaoyangoConfigInterface inter = this.adsMogoConfigInterfaceReference
				.get();

		if (null == inter) {
			this.dispatchReady();
			return;
		}

		Handler handler = inter.getHandler();

		if (null == handler) {
			this.dispatchReady();
			return;
		}

		handler.post(new ReadyTask(this));

	}

	protected void notifyAdsmogoAdRequestAdFail() {

		L
				.d("Mediation SDK",
						"KaoyangoInterstitialCustomEventPlatform notifyAdsmogoAdRequestAdFail");
		this.dispatchResult(false);
	}

	protected void notifyAdsmogoAdRequestAdSuccess() {

		L
				.d("Mediation SDK",
						"KaoyangoInterstitialCustomEventPlatform notifyAdsmogoAdRequestAdSuccess");
		L
				.d("Mediation SDK",
						"KaoyangoInterstitialCustomEventPlatform startColseedTimer");

		// Dropping any earlier timer first means two successes leave only one pending close
		// timeout. The timer is armed even if dispatchResult then returns early for a missing
		// activity.
		this.cancelCloseTimer();
		closeTimer = new Timer();

		// treat the ad as closed if no close event arrives within 90 seconds
		closeTimer.schedule(new CloseTimeOutTask(this), 90000L);
		this.dispatchResult(true);

	}

	@Override
	public void requestTimeOut() {
		// Runs the base timeout handling first; if a result was already dispatched, the listener
		// is null and no failure is sent.
		super.requestTimeOut();

		L.e("Mediation SDK",
				"ad : " + this.getAdsPlatformName() + " time out");
		this.dispatchResult(false);

	}

	@Override
	public void showInterstitialAd() {

		L
				.d("Mediation SDK",
						"KaoyangoInterstitialCustomEventPlatform startShowInterstitialAd");

		super.showInterstitialAd();

		// Starts the full timer before handing off to the subclass, so the timer already runs
		// while the platform shows the ad.
		this.startFullTimer();

		this.startShowInterstitialAd();
	}

	@Override
	public void handle() {

		// The request starts under the full timer. The subclass must answer through a notify
		// method, or requestTimeOut reports the failure.
		this.startFullTimer();
		L
				.d("Mediation SDK",
						"KaoyangoInterstitialCustomEventPlatform startRequestInterstitialAd");
		this.startRequestInterstitialAd();
	}

}

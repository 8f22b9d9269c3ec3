/*
 * Drives the Baidu SDK for one ration. handle() resolves the activity and config through weak
 * references and parses AppID and AppSEC from the ration's JSON key. It then either builds a
 * centred banner container through AdService or loads an InterstitialAd. Banner callbacks and
 * timeouts end in sendResult, which stops the timer and notifies the core listener once.
 * Interstitial readiness comes in through BaiduInterstitialListener and BaiduReadyRunnable and
 * reaches sendReadyed. showInterstitialAd shows the ad and reports success, and dismissal reaches
 * sendCloseed.
 */
package com.branolio.kaoyango.adp.sdk;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdService;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.mobads.InterstitialAd;
import com.branolio.kaoyango.adp.KaoyangoAdapter;
import com.branolio.kaoyango.controller.KaoyangoCore;
import com.branolio.kaoyango.controller.adsmogoconfigsource.KaoyangoConfigCenter;
import com.branolio.kaoyango.itl.KaoyangoConfigInterface;
import com.branolio.kaoyango.model.obj.Extra;
import com.branolio.kaoyango.model.obj.Ration;
import com.branolio.kaoyango.splash.KaoyangoSplashCore;
import com.branolio.kaoyango.util.L;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter that drives the Baidu SDK for banner (ad type 2, also serving a splash, 32) and interstitial (ad type 128) requests
 * and reports each outcome once to the core listener.
 */
public class BaiduJsonAdapter extends KaoyangoAdapter implements AdViewListener {

	/**
	 * Container handed to AdService and added to the host; it is passed to the listener with
	 * banner results and stays null for interstitials.
	 */
	private RelativeLayout adViewrelativeLayout;
	private KaoyangoConfigInterface adsMogoConfigInterface;
	private KaoyangoConfigCenter configCenter;
	AdView adView;
	/**
	 * Handler taken from the config interface; BaiduInterstitialListener posts its ready and click
	 * runnables on it.
	 */
	Handler handler;
	Extra extra;
	/**
	 * Set only for type 128 and read by showInterstitialAd.
	 */
	private InterstitialAd interAd;
	private Activity activity;

	public BaiduJsonAdapter(KaoyangoConfigInterface adsMogoConfigInterface,
			Ration adsMogoConfigSource) {
		super(adsMogoConfigInterface, adsMogoConfigSource);
	}

	@Override
	public Ration click() {
		return null;
	}

	@Override
	public void finish() {
		adView = null;
		L.d("AdsMOGO SDK", "BaiDu Finished");
	}

	@Override
	public void handle() {
		// Each early return below happens because a weakly held object is gone, and no result is
		// reported in those cases.
		adsMogoConfigInterface = adsMogoConfigInterfaceReference.get();
		if (adsMogoConfigInterface == null)
			return;
		WeakReference<Activity> activityReference = adsMogoConfigInterface
				.getActivityReference();
		if (activityReference == null)
			return;
		activity = activityReference.get();
		if (activity == null)
			return;
		configCenter = adsMogoConfigInterface.getKaoyangoConfigCenter();
		if (configCenter == null)
			return;
		try {
			handler = adsMogoConfigInterface.getHandler();
			// The key must be JSON such as {"AppID":"a","AppSEC":"b"}; a missing field makes
			// getString throw JSONException, which is handled below.
			JSONObject keys = new JSONObject(getRation().key);
			String appId = keys.getString("AppID");
			String appSec = keys.getString("AppSEC");
			// Both keys must be non-empty; without them the ration fails and the next one is tried.
			if (TextUtils.isEmpty(appSec) || TextUtils.isEmpty(appId)) {
				sendResult(false, null);
				return;
			}
			// Types 2 and 32 and type 128 register credentials the same way; any other type fails
			// right away.
			if (configCenter.getAdType() == 2 || configCenter.getAdType() == 32) {
				AdView.setAppSec(activity, appSec);
				AdView.setAppSid(activity, appId);
			} else if (configCenter.getAdType() == 128) {
				AdView.setAppSec(activity, appSec);
				AdView.setAppSid(activity, appId);
			} else {
				L.e("AdsMOGO SDK", "nonsupport type");
				sendResult(false, null);
				return;
			}
			AdService.setChannelId("BAIDU_CHANNEL_ID");
		} catch (JSONException e) {
			L.e("AdsMOGO SDK", "get Bidu key fail", e);
			sendResult(false, adViewrelativeLayout);
			return;
		}
		try {
			if (configCenter.getAdType() == 2 || configCenter.getAdType() == 32) {
				// The timer runs before the request so that requestTimeOut can report failure if
				// the SDK never calls back.
				startTimer();
				adViewrelativeLayout = new RelativeLayout(activity);
				RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				rlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
				new AdService(activity, adViewrelativeLayout, rlp, this);
				// The host gets its own params object rather than the one passed to AdService.
				rlp = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				rlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
				adsMogoConfigInterface.addMogoView(adViewrelativeLayout, rlp);

				extra = configCenter.adsMogoConfigDataList.getCurConfigData()
						.getExtra();// 取额外数据
			} else if (configCenter.getAdType() == 128) {
				// If the full-screen timer cannot start, the plain timer is used instead.
				try {
					startFullTimer();
				} catch (Exception e) {
					startTimer();
				}
				interAd = new InterstitialAd(activity);
				interAd.setListener(new BaiduInterstitialListener(this));
				interAd.loadAd();
			} else {
				L.e("AdsMOGO SDK", "nonsupport type");
				sendResult(false, null);

			}
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "Bidu fail");
			sendResult(false, null);
		}
	}

	@Override
	public void onAdClick(JSONObject arg0) {
		if(adsMogoCoreReference != null){
			KaoyangoCore core = adsMogoCoreReference.get();
			if(core != null){
				core.countClick(getRation());
			}
		}
		if (adsmogosplashCoreReference != null) {
			KaoyangoSplashCore splashCore = adsmogosplashCoreReference.get();
			if (splashCore != null) {
				splashCore.countClick(getRation());
			}
		}
	}

	@Override
	public void onAdFailed(String reason) {
		L.e("AdsMOGO SDK", "Baidu Fail msg is " + reason);
		// When the activity is finishing, the failure is not reported and the timer keeps running.
		if (null == activity || activity.isFinishing()) {
			return;
		}
		sendResult(false, adViewrelativeLayout);
	}

	@Override
	public void onAdReady(AdView view) {
		// The SDK's view is kept so that finish() can drop it.
		adView = view;
		L.d_developer("AdsMOGO SDK", "Baidu Success");
		if (null == activity || activity.isFinishing()) {
			return;
		}
		sendResult(true, adViewrelativeLayout);
	}

	@Override
	public void onAdSwitch() {

	}

	@Override
	public void onAdShow(JSONObject arg0) {

	}

	@Override
	public void onVideoClickAd() {

	}

	@Override
	public void onVideoClickClose() {

	}

	@Override
	public void onVideoClickReplay() {

	}

	@Override
	public void onVideoError() {

	}

	@Override
	public void onVideoFinish() {

	}

	@Override
	public void onVideoStart() {

	}

	@Override
	public void requestTimeOut() {
		L.e("AdsMOGO SDK", "Baidu Time out");
		sendResult(false, adViewrelativeLayout);
	}

	@Override
	public void showInterstitialAd() {
		super.showInterstitialAd();
		try {
			startFullTimer();
		} catch (Exception e) {
			startTimer();
		}
		if (activity.isFinishing() || interAd == null) {
			sendResult(false, null);
		} else {
			interAd.showAd(activity);
			sendResult(true, null);
		}
	}

	/**
	 * The timer is always stopped. The listener is cleared after the first report, so later calls,
	 * such as a timeout after a failure, report nothing. While the activity is finishing, the
	 * listener is kept and nothing is sent.
	 */
	final void sendResult(boolean success, ViewGroup adViewGroup) {
		shoutdownTimer();
		if (activity != null && !activity.isFinishing()
				&& adsMogoCoreListener != null) {
			if (!success) {
				adsMogoCoreListener.requestAdFail(adViewGroup);
			} else {
				adsMogoCoreListener.requestAdSuccess(adViewGroup, 44);
			}
			adsMogoCoreListener = null;
		}
	}

	/**
	 * Marks the ad ready and passes the ration name to the ready listener, or a fixed fallback
	 * label when the name is null or empty. The listener is cleared so that readiness is reported
	 * once.
	 */
	final void sendReadyed() {
		shoutdownTimer();
		if (activity != null && !activity.isFinishing()) {
			setReadyed(true);
			if (adsMogoReadyCoreListener != null) {
				String name = getRation().name;
				adsMogoReadyCoreListener
						.onReadyed(TextUtils.isEmpty(name) ? "补余" : name);
			}
			adsMogoReadyCoreListener = null;
		}
	}

	/**
	 * Notifies the close listener once, then clears it.
	 */
	final void sendCloseed() {
		shoutdownTimer();
		if (activity != null && !activity.isFinishing()) {
			if (adsMogoInterstitialCloseedListener != null) {
				adsMogoInterstitialCloseedListener.onInterstitialCloseed();
			}
			adsMogoInterstitialCloseedListener = null;
		}
	}

}

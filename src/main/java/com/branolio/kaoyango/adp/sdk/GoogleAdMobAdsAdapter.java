/*
 * Drives the Google AdMob SDK for one ration. handle() loads a BANNER AdView with a targeting
 * request for type 2, or an InterstitialAd with a plain request for type 128. AdListener callbacks
 * route to sendResult, sendReadyed or sendCloseed. Each of these stops the timer and fires its
 * listener once before clearing it. clearCache detaches and destroys the banner view and drops the
 * core listener, so callbacks that arrive afterwards report nothing.
 */
package com.branolio.kaoyango.adp.sdk;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.branolio.kaoyango.adp.KaoyangoAdapter;
import com.branolio.kaoyango.controller.adsmogoconfigsource.KaoyangoConfigCenter;
import com.branolio.kaoyango.itl.KaoyangoConfigInterface;
import com.branolio.kaoyango.itl.KaoyangoInterstitialCore;
import com.branolio.kaoyango.model.obj.Ration;
import com.branolio.kaoyango.util.Gender;
import com.branolio.kaoyango.util.KaoyangoTargeting;
import com.branolio.kaoyango.util.L;

import java.lang.ref.WeakReference;

public class GoogleAdMobAdsAdapter extends KaoyangoAdapter implements AdListener {

	private Activity activity;
	private AdView adView;
	private KaoyangoConfigInterface adsMogoConfigInterface;
	private KaoyangoConfigCenter configCenter;
	private InterstitialAd interstitial;


	public GoogleAdMobAdsAdapter(KaoyangoConfigInterface adsMogoConfigInterface,
			Ration adsMogoConfigSource) {
		super(adsMogoConfigInterface, adsMogoConfigSource);
	}


	@Override
	public void clearCache() {
		super.clearCache();
		if (interstitial != null) {
			interstitial = null;
		}
		if (adView != null) {
			// The view is removed from its parent before destroy so that the host layout no longer
			// holds it.
			if (adView.getParent() != null) {
				((ViewGroup) adView.getParent()).removeView(adView);
			}
			adView.removeAllViews();
			adView.destroy();
			adView = null;
		}
		adsMogoCoreListener = null;
		L.d("AdsMOGO SDK", "AdMob Finished");
	}

	@Override
	public com.branolio.kaoyango.model.obj.Ration click() {
		return getRation();
	}
	@Override
	public void finish() {
		L.d("AdsMOGO SDK", "GoogleAdMob finish");
	}


	/**
	 * Maps the app-wide targeting gender onto the AdMob enum. Any value other than MALE or FEMALE
	 * gives null.
	 */
	protected AdRequest.Gender genderForKaoyangoTargeting() {
		AdRequest.Gender result = null;
		if (KaoyangoTargeting.getGender() == Gender.MALE) {
			result = AdRequest.Gender.MALE;
		} else if (KaoyangoTargeting.getGender() == Gender.FEMALE) {
			result = AdRequest.Gender.FEMALE;
		}
		return result;
	}

	@Override
	public void handle() {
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
		// An interstitial load reports readiness, not success; success is sent later by
		// showInterstitialAd.
		if (configCenter.getAdType() == 128) {
			try {
				startFullTimer();
			} catch (Exception e2) {
				startTimer();
			}
			try {
				interstitial = new InterstitialAd(activity, getRation().key);
				AdRequest request = new AdRequest();
				interstitial.setAdListener(this);
				interstitial.loadAd(request);
			} catch (Exception e) {
				L.e("AdsMOGO SDK", e.toString());
				sendResult(false, adView);
			}

		} else if (configCenter.getAdType() == 2) {

			// The timer starts before the view exists, so creation failures also stop it through
			// sendResult.
			startTimer();

			try {
				// If creating the view throws, failure is reported and no request is made.
				adView = new AdView(activity, AdSize.BANNER, getRation().key);
			} catch (Exception e) {
				L.e("AdsMOGO SDK", e.toString());
				sendResult(false, adView);
				return;
			}
			adView.setAdListener(this);
			adView.loadAd(requestForKaoyangoLayout());

		} else {
			L.e("AdsMOGO SDK", "nonsupport type");
			sendResult(false, null);
		}
	}

	protected void log(String message) {
		L.d("AdsMOGO SDK", "GoogleAdapter " + message);
	}

	@Override
	public void onDismissScreen(Ad ad) {
		L.i("AdsMOGO SDK", "admob onDismissScreen");
		sendCloseed();
	}

	@Override
	public void onFailedToReceiveAd(Ad ad,
			AdRequest.ErrorCode error) {
		L.d("AdsMOGO SDK", "GoogleAdMob failure , code is " + error);
		sendResult(false, adView);
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		L.i("AdsMOGO SDK", "admob onDismissScreen");
		// Clicks are counted only for interstitials, by leaving the application; banner clicks are
		// not counted here.
		if (configCenter.getAdType() == 128) {
			if (adsMogoConfigInterface != null) {
				KaoyangoInterstitialCore core = adsMogoInterstitialCoreReference
						.get();
				if (core != null)
					core.countClick(getRation());
			}
		}
	}

	@Override
	public void onPresentScreen(Ad ad) {

	}

	@Override
	public void requestTimeOut() {
		super.requestTimeOut();
		L.e("AdsMOGO SDK", "Admob Time out");
		sendResult(false, adView);
	}

	@Override
	public void onReceiveAd(Ad ad) {
		L.d_developer("AdsMOGO SDK", "GoogleAdMob success");
		// The ad is told apart by identity: the interstitial object means it is ready to show, the
		// banner view means a result. Callbacks for any other object are ignored.
		if (ad == interstitial) {
			sendReadyed();
		} else {
			if (adView == ad) {
				if (activity.isFinishing()) {
					return;
				}

				// The type check is defensive, and a non-AdView banner is reported as a failure.
				if (!(ad instanceof AdView)) {
					log("invalid AdView");
					sendResult(false, adView);
				} else {
					sendResult(true, adView);
				}
			}
		}
	}

	/**
	 * Banner request carrying the app-wide gender and keyword targeting.
	 */
	protected AdRequest requestForKaoyangoLayout() {
		AdRequest result = new AdRequest();
		result.setGender(genderForKaoyangoTargeting());
		result.setKeywords(KaoyangoTargeting.getKeywordSet());
		return result;
	}

	@Override
	public void showInterstitialAd() {
		super.showInterstitialAd();
		L.d("AdsMOGO SDK", "Admob FullScreenAd success");
		if (activity == null || activity.isFinishing()) {
			return;
		}
		interstitial.show();
		sendResult(true, null);

	}

	/**
	 * The timer is always stopped, and the listener is notified once, then cleared. Interstitial
	 * success uses the two-argument call, and banner success adds -2 and -2. While the activity is
	 * finishing, the listener is kept and nothing is sent.
	 */
	private void sendResult(boolean success, ViewGroup adViewGroup) {
		shoutdownTimer();
		if (activity != null && !activity.isFinishing()
				&& adsMogoCoreListener != null) {
			if (!success) {
				adsMogoCoreListener.requestAdFail(adViewGroup);
			} else {
				if (configCenter.getAdType() == 128) {
					adsMogoCoreListener
							.requestAdSuccess(adViewGroup, 1);
				} else {
					adsMogoCoreListener.requestAdSuccess(adViewGroup, 1,
							-2, -2);

				}
			}
			adsMogoCoreListener = null;
		}
	}

	private void sendReadyed() {
		shoutdownTimer();
		if (activity != null && !activity.isFinishing()) {
			setReadyed(true);
			if (adsMogoReadyCoreListener != null) {
				// The name is trimmed first, so a blank name such as "  " also falls back to the
				// fixed label.
				String name = getRation().name.trim();
				adsMogoReadyCoreListener
						.onReadyed(TextUtils.isEmpty(name) ? "补余" : name);
			}
			adsMogoReadyCoreListener = null;
		}
	}

	/**
	 * Called when the interstitial screen is dismissed; it notifies the close listener once.
	 */
	private void sendCloseed() {
		shoutdownTimer();
		if (activity != null && !activity.isFinishing()) {
			if (adsMogoInterstitialCloseedListener != null) {
				adsMogoInterstitialCloseedListener.onInterstitialCloseed();
			}
			adsMogoInterstitialCloseedListener = null;
		}
	}

}

package com.branolio.kaoyango.itl;

/**
 * Callbacks a host gives to follow its interstitial ad. They come on the main thread.
 */
public interface KaoyangoInterstitialListener {
	/** An ad is loaded; showInterstitialAD() shows it. */
	void onInterstitialReadyed(String adName);

	/** The ad is on the screen. */
	void onInterstitialSucceed(String adName);

	/** No network had an ad, or the ad could not be shown. */
	void onInterstitialError(String message);

	void onInterstitialClickAd(String adName);

	/** The ad was closed, by its button or Back. */
	void onInterstitialClose();
}

// Stand-in for the Baidu Mobads SDK's interstitial listener interface
// (com.baidu.mobads.InterstitialAdListener).
package com.baidu.mobads;

public interface InterstitialAdListener {
	void onAdReady();

	void onAdFailed(String reason);

	void onAdPresent();

	void onAdClick();

	void onAdDismissed();
}

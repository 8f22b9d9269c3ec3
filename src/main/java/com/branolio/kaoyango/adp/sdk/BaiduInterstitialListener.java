/*
 * Passes Baidu interstitial callbacks on to the adapter. Ready and click events are posted as
 * runnables on adapter.handler, so their work runs on that handler's thread. Failure and dismissal
 * call the adapter directly.
 */
package com.branolio.kaoyango.adp.sdk;

import com.baidu.mobads.InterstitialAdListener;
import com.branolio.kaoyango.util.L;

final class BaiduInterstitialListener implements InterstitialAdListener {
	/**
	 * <p>
	 * Description:百度插屏调用事件
	 * </p>
	 * 
	 */
	final BaiduJsonAdapter adapter;

	BaiduInterstitialListener(BaiduJsonAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onAdReady() {
		L.i("AdsMOGO SDK", "baidu InterstitialAd onAdReady");
		// With no handler, the ready event is dropped and sendReadyed never runs.
		if (adapter.handler != null) {
			adapter.handler.post(new BaiduReadyRunnable(this));
		}
	}

	@Override
	public final void onAdFailed(String message) {
		L.e("AdsMOGO SDK", "baidu InterstitialAd onAdFailed :"
				+ message);
		// No view is passed, because an interstitial has no banner container.
		adapter.sendResult(false, null);
	}

	@Override
	public final void onAdPresent() {
		L.d_developer("AdsMOGO SDK",
				"baidu InterstitialAd onAdPresent");
	}

	@Override
	public final void onAdClick() {
		L.i("AdsMOGO SDK", "baidu InterstitialAd onAdClick");
		if (adapter.handler != null) {
			adapter.handler.post(new BaiduClickRunnable(this));
		}
	}

	@Override
	public final void onAdDismissed() {
		L.i("AdsMOGO SDK", "baidu InterstitialAd onAdDismissed");
		adapter.sendCloseed();
	}
}

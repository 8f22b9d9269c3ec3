package com.branolio.kaoyango.adp.sdk;

import com.baidu.mobads.f_2;
import com.branolio.kaoyango.util.L;

/**
 * Relays Baidu interstitial events to the adapter; ready and click are posted to the adapter's
 * handler.
 */
final class BaiduInterstitialListener implements f_2 {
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
	public final void a() {
		L.i("AdsMOGO SDK", "baidu InterstitialAd onAdReady");
		// Without a handler the ready event is dropped and the adapter never reports readiness.
		if (adapter.handler != null) {
			adapter.handler.post(new BaiduReadyRunnable(this));
		}
	}

	@Override
	public final void a(String message) {
		L.e("AdsMOGO SDK", "baidu InterstitialAd onAdFailed :"
				+ message);
		// Failure is reported directly, without going through the handler.
		adapter.sendResult(false, null);
	}

	@Override
	public final void b() {
		L.d_developer("AdsMOGO SDK",
				"baidu InterstitialAd onAdPresent");
	}

	@Override
	public final void c() {
		L.i("AdsMOGO SDK", "baidu InterstitialAd onAdClick");
		if (adapter.handler != null) {
			adapter.handler.post(new BaiduClickRunnable(this));
		}
	}

	@Override
	public final void d() {
		L.i("AdsMOGO SDK", "baidu InterstitialAd onAdDismissed");
		// Dismissal is reported directly, without going through the handler.
		adapter.sendCloseed();
	}
}

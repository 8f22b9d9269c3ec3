/*
 * Runnable that the Baidu interstitial listener posts to the adapter's handler when an ad is
 * clicked; it records the click on the interstitial core.
 */
package com.branolio.kaoyango.adp.sdk;

import com.branolio.kaoyango.itl.KaoyangoInterstitialCore;

/**
 * <p>
 * Title: BaiduClickRunnable .java
 * </p>
 * <p>
 * Description:百度点击事件
 * </p>
 * 
 */
final class BaiduClickRunnable implements Runnable {
	private BaiduInterstitialListener listener;

	BaiduClickRunnable(BaiduInterstitialListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		// The reference or its target may be gone, and in either case the click is not counted.
		if (listener.adapter.adsMogoInterstitialCoreReference != null) {
			KaoyangoInterstitialCore core = listener.adapter.adsMogoInterstitialCoreReference
					.get();
			if (core != null) {
				core.countClick(listener.adapter.getRation());
			}
		}
		return;
	}
}

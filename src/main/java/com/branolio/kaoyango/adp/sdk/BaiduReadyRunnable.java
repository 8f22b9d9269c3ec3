/*
 * Runnable posted by the Baidu interstitial listener that calls the adapter's sendReadyed on the
 * handler's thread.
 */
package com.branolio.kaoyango.adp.sdk;

/**
 * @Description: 百度Ready事件
 * 
 */
final class BaiduReadyRunnable implements Runnable {
	private BaiduInterstitialListener listener;

	BaiduReadyRunnable(BaiduInterstitialListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		listener.adapter.sendReadyed();
		return;
	}
}

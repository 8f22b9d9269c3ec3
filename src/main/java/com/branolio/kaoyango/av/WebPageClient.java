/*
 * Web client that tells the web view when a page finishes and lets handleUrl decide what happens
 * to each link.
 */
package com.branolio.kaoyango.av;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebPageClient extends WebViewClient {
	private KaoyangoWebView webView;

	WebPageClient(KaoyangoWebView paramAdsMogoWebView) {
		super();
		this.webView = paramAdsMogoWebView;
	}

	public final void onPageFinished(WebView paramWebView, String paramString) {
		this.webView.onPageLoaded();
		super.onPageFinished(paramWebView, paramString);
	}

	public final boolean shouldOverrideUrlLoading(WebView paramWebView,
			String paramString) {
		// A handleUrl result of 0 blocks the load, 1 lets the web view load it, and any other
		// value uses the default behaviour.
		switch (this.webView.handleUrl(paramString)) {
		case 0:
			return true;
		case 1:
			return false;
		default:
			return super.shouldOverrideUrlLoading(paramWebView, paramString);
		}
	}
}

package com.branolio.kaoyango.adp.banner;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A tap on the API banner's link opens its landing page.
 */
final class BannerWebViewClient extends WebViewClient {
	private APIAdapter adapter;

	BannerWebViewClient(APIAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		adapter.openLink(view.getContext(), url);
		return true;
	}
}

package com.branolio.kaoyango.adp.banner;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A tap on the API banner's link opens its landing page.
 */
final class BannerWebViewClient extends WebViewClient {
	private APIAdapter adapter;

	private BannerWebViewClient(APIAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * The byte argument is ignored.
	 */
	BannerWebViewClient(APIAdapter adapter, byte ignored) {
		this(adapter);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		adapter.openLink(view.getContext(), url);
		return true;
	}
}

/*
 * Turns a download started in the web view into an UpdateService request that carries the link. It
 * then finishes the web view activity, first telling the splash listener when the page came from
 * the splash.
 */
package com.branolio.kaoyango.av;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.DownloadListener;

import com.branolio.kaoyango.controller.service.UpdateService;
import com.branolio.kaoyango.splash.KaoyangoSplash;

final class DownloadStartListener implements DownloadListener {
	private KaoyangoWebView webView;

	DownloadStartListener(KaoyangoWebView webView) {
		this.webView = webView;
	}

	public final void onDownloadStart(String downloadUrl, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		Intent intent = new Intent(this.webView, UpdateService.class);
		intent.putExtra("mogo_title", "APK");
		intent.putExtra("mogo_link", downloadUrl);
		// If any one of the four values is non-empty, all four are attached, including empty or
		// null ones.
		if (!TextUtils.isEmpty(this.webView.durl)
				|| !TextUtils.isEmpty(this.webView.iurl)
				|| !TextUtils.isEmpty(this.webView.rurl)
				|| !TextUtils.isEmpty(this.webView.pkg)) {
			intent.putExtra("durl", this.webView.durl);
			intent.putExtra("iurl", this.webView.iurl);
			intent.putExtra("rurl", this.webView.rurl);
			intent.putExtra("pkg", this.webView.pkg);
		}

		// The web view activity serves as the Context that starts the service.
		this.webView.startService(intent);
		if ((KaoyangoSplash.splashListener != null) && (this.webView.fromSplash)) {
			KaoyangoSplash.splashListener.onSplashClose();
		}
		this.webView.finish();
	}
}

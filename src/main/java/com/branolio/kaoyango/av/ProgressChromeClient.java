/*
 * Feeds page load progress into the web view's progress bar, showing the bar from 1 to 99 and
 * hiding it at 100.
 */
package com.branolio.kaoyango.av;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressChromeClient extends WebChromeClient {
	private KaoyangoWebView webView;

	ProgressChromeClient(KaoyangoWebView paramAdsMogoWebView) {
		super();
		this.webView = paramAdsMogoWebView;
	}

	public final void onProgressChanged(WebView paramWebView, int paramInt) {
		// Progress 0 is ignored, so the bar neither updates nor changes visibility.
		if (paramInt > 0) {
			this.webView.progressBar.updateProgress(paramInt);
			if (paramInt < 100) {
				if (!this.webView.progressShown)
					KaoyangoWebView.showProgress(this.webView);
			} else {
				KaoyangoWebView.hideProgress(this.webView);
			}
		}
		super.onProgressChanged(paramWebView, paramInt);
	}
}

/*
 * Passes a stored URL and script to the web view's load method, so the call can be queued on a
 * handler.
 */
package com.branolio.kaoyango.av;

final class LoadUrlTask implements Runnable {
	private KaoyangoWebView webView;
	private String url;
	private String script;

	LoadUrlTask(KaoyangoWebView paramAdsMogoWebView, String paramString1,
			String paramString2) {
		this.webView = paramAdsMogoWebView;
		this.url = "";
		this.script = "";
		this.url = paramString1;
		this.script = paramString2;
	}

	public final void run() {
		this.webView.load(this.url, this.script);
	}
}

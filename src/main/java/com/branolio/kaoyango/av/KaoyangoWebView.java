/*
 * onCreate reads the extras, builds a vertical layout of progress bar, WebView and a six-button
 * toolbar, and posts a LoadUrlTask for the link after setContentView. The WebPageClient,
 * ProgressChromeClient, DownloadStartListener and ControlButtonTouchListener are each given this
 * activity; the package-level methods below are the ones they can reach. The adapter key is
 * cleared on first use, so the adapter hears of a load once. Back steps through page history
 * before leaving, and onDestroy destroys the WebView.
 */
package com.branolio.kaoyango.av;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;
import android.webkit.WebView;

import com.branolio.kaoyango.adp.KaoyangoAdapter;
import com.branolio.kaoyango.controller.AdapterRegistry;
import com.branolio.kaoyango.util.L;

/**
 * The in-app browser an ad's landing page opens in (extra "link"). Once the page has loaded,
 * the adapter registered under the extra "sendClickSingleton" is told, which counts the click.
 * A toolbar offers back, forward, reload, open in the system browser, stop and close.
 */
public class KaoyangoWebView extends Activity {
	Drawable pressedDrawable;
	Drawable normalDrawable;
	WebView browser;
	boolean fromSplash;
	String durl;
	String iurl;
	String rurl;
	String pkg;
	VideoView videoView;
	String adapterKey;
	ProgressView progressBar;
	boolean progressShown;
	private LinearLayout toolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String link = intent.getStringExtra("link");
		adapterKey = intent.getStringExtra("sendClickSingleton");
		fromSplash = intent.getBooleanExtra("fromSplash", false);
		durl = intent.getStringExtra("durl");
		iurl = intent.getStringExtra("iurl");
		rurl = intent.getStringExtra("rurl");
		pkg = intent.getStringExtra("pkg");
		// Pressed and normal backgrounds shared by every toolbar button.
		pressedDrawable = new ColorDrawable(Color.LTGRAY);
		normalDrawable = new ColorDrawable(Color.TRANSPARENT);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		progressBar = new ProgressView(this);
		progressBar.setVisibility(View.GONE);
		root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		browser = new WebView(this);
		browser.getSettings().setJavaScriptEnabled(true);
		browser.setWebViewClient(new WebPageClient(this));
		browser.setWebChromeClient(new ProgressChromeClient(this));
		browser.setDownloadListener(new DownloadStartListener(this));
		// Height 0 with weight 1 lets the browser take all the height that the progress bar and
		// toolbar leave.
		root.addView(browser, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		toolbar = new LinearLayout(this);
		int[] icons = { android.R.drawable.ic_media_previous, android.R.drawable.ic_media_next,
				android.R.drawable.ic_menu_rotate, android.R.drawable.ic_menu_view,
				android.R.drawable.ic_menu_close_clear_cancel, android.R.drawable.ic_media_pause };
		// Button ids run 1 to 6 in the order of the icons array: ic_media_previous gets 1 and
		// ic_media_pause gets 6.
		for (int i = 0; i < icons.length; i++) {
			ImageView button = new ImageView(this);
			button.setId(i + 1);
			button.setImageResource(icons[i]);
			button.setBackgroundDrawable(normalDrawable);
			button.setOnTouchListener(new ControlButtonTouchListener(this));
			toolbar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		}
		root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(root);
		// Posted so the first load runs after onCreate returns and the content view is in place;
		// the script is null, so only the link loads.
		new Handler().post(new LoadUrlTask(this, link, null));
	}

	final void load(String url, String script) {
		// Either part may be empty; with both given, the URL is loaded first and then the script
		// runs through a javascript: URL.
		if (!TextUtils.isEmpty(url)) {
			browser.loadUrl(url);
		}
		if (!TextUtils.isEmpty(script)) {
			browser.loadUrl("javascript:" + script);
		}
	}

	/**
	 * Tells the adapter that opened this page, once.
	 */
	final void onPageLoaded() {
		// adapterKey is nulled after the first call, so later loads never notify again.
		if (adapterKey == null) {
			return;
		}
		// remove both fetches and unregisters the adapter; a missing entry yields null and nobody
		// is told. The cast assumes the map holds only KaoyangoAdapter values.
		KaoyangoAdapter adapter = (KaoyangoAdapter) AdapterRegistry.getAdapterMap().remove(adapterKey);
		adapterKey = null;
		if (adapter != null) {
			adapter.onPageComplete();
		}
	}

	/**
	 * 1 lets the browser load a web address; 0 hands any other address (market, tel …) to the
	 * system.
	 */
	final int handleUrl(String url) {
		if (url.startsWith("http://") || url.startsWith("https://")) {
			return 1;
		}
		// When no app can take the address, the exception is logged and 0 is still returned.
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "no app for " + url);
		}
		return 0;
	}

	/** Opens the current page in the system browser. */
	static void openInBrowser(KaoyangoWebView webView) {
		// Uses the browser's current URL; an empty or null URL does nothing.
		String url = webView.browser.getUrl();
		if (!TextUtils.isEmpty(url)) {
			webView.handleUrlInSystem(url);
		}
	}

	private void handleUrlInSystem(String url) {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "no browser for " + url);
		}
	}

	/** Shows or hides the toolbar. */
	static void setToolbarShown(KaoyangoWebView webView, boolean shown) {
		webView.toolbar.setVisibility(shown ? View.VISIBLE : View.GONE);
	}

	/** Hides the progress bar. */
	static void hideProgress(KaoyangoWebView webView) {
		// progressShown is kept in step with the bar's visibility here and in showProgress.
		webView.progressBar.setVisibility(View.GONE);
		webView.progressShown = false;
	}

	/** Shows the progress bar. */
	static void showProgress(KaoyangoWebView webView) {
		webView.progressBar.setVisibility(View.VISIBLE);
		webView.progressShown = true;
	}

	@Override
	public void onBackPressed() {
		// Walks back through page history first; only when there is no history does Back finish
		// the activity.
		if (browser != null && browser.canGoBack()) {
			browser.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		// Nulled after destroy, so later calls such as onBackPressed see no browser.
		if (browser != null) {
			browser.destroy();
			browser = null;
		}
		super.onDestroy();
	}
}

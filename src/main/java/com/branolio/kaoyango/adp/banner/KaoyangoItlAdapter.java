/*
 * handle parses the ad JSON held in the ration key, starts the fill timer and loads the HTML into
 * an off-screen WebView given an S2sWebViewClient built on this adapter. Readiness reaches the
 * ready listener through sendSucceed, and the request outcome reaches the core listener through
 * sendResult; each listener is nulled after use, so each fires once. showInterstitialAd hands the
 * preloaded WebView to a ShowFullScreenDialog. Clicks go through handleClickUrl, which registers
 * the adapter so the landing browser can find it again.
 */
package com.branolio.kaoyango.adp.banner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.branolio.kaoyango.adp.KaoyangoAdapter;
import com.branolio.kaoyango.av.KaoyangoWebView;
import com.branolio.kaoyango.av.ShowFullScreenDialog;
import com.branolio.kaoyango.controller.AdapterRegistry;
import com.branolio.kaoyango.itl.KaoyangoConfigInterface;
import com.branolio.kaoyango.itl.KaoyangoInterstitialCore;
import com.branolio.kaoyango.model.obj.AdInfo;
import com.branolio.kaoyango.model.obj.Ration;
import com.branolio.kaoyango.util.L;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Adapter for server-to-server full-screen ads: the ration's key holds the ad
 * ({@code {"html":"…","type":6,"imp_url":["…"],"img_count":0,"close":0}}). The page is loaded
 * ahead; once it and its counted images have loaded the ad is ready, and showing puts it in a
 * ShowFullScreenDialog.
 */
public class KaoyangoItlAdapter extends KaoyangoAdapter {
	/**
	 * Images the page is expected to load, taken from the ad's img_count (0 when absent).
	 */
	int jsImageCount;
	int loadedImageCount;
	/** The address pages call back to, to report image loads (three parts). */
	String urlFormat = "http://%s.%s.callback/%s";
	AdInfo adData;
	private Activity activity;
	private WebView webView;

	public KaoyangoItlAdapter(KaoyangoConfigInterface configInterface, Ration ration) {
		super(configInterface, ration);
	}

	@Override
	public void handle() {
		// Without a live config interface or activity the method returns quietly, reporting
		// neither success nor failure.
		KaoyangoConfigInterface configInterface = adsMogoConfigInterfaceReference.get();
		WeakReference<Activity> ref = configInterface == null ? null : configInterface.getActivityReference();
		activity = ref == null ? null : ref.get();
		if (activity == null) {
			return;
		}
		try {
			// The ration's key is the ad JSON itself; malformed JSON or a missing html field
			// throws and ends in sendResult(false).
			JSONObject ad = new JSONObject(getRation().key);
			adData = new AdInfo();
			// Defaults to 6, which ShowFullScreenDialog treats as an HTML page to reload and show
			// once loaded; any other type is shown at once.
			adData.type = ad.optInt("type", 6);
			adData.content = ad.getString("html");
			// 0 means the dialog never closes by itself; e.g. 5 closes it after five ticks of one
			// second.
			adData.closeSeconds = ad.optInt("close", 0);
			JSONArray trackers = ad.optJSONArray("imp_url");
			if (trackers != null) {
				ArrayList<String> urls = new ArrayList<String>();
				for (int i = 0; i < trackers.length(); i++) {
					urls.add(trackers.getString(i));
				}
				adData.setImp_url(urls);
			}
			jsImageCount = ad.optInt("img_count", 0);
			startFullTimer();
			webView = new WebView(activity);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebViewClient(new S2sWebViewClient(this));
			// With a null base URL the HTML is loaded as data; the client set above watches this
			// load.
			webView.loadDataWithBaseURL(null, adData.content, "text/html", "UTF-8", null);
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "s2s ad unreadable: " + e);
			sendResult(false);
		}
	}

	/**
	 * The page and its images have loaded: the ad is ready.
	 */
	final void sendSucceed() {
		// The timer is stopped before any check, even when the call turns out to be a repeat.
		shoutdownTimer();
		// Reports at most once: a second call, or one after the activity began finishing, does
		// nothing.
		if (isReadyed() || activity == null || activity.isFinishing()) {
			return;
		}
		setReadyed(true);
		if (adsMogoReadyCoreListener != null) {
			String name = getRation().name;
			// An empty ration name is replaced by the fixed label.
			adsMogoReadyCoreListener.onReadyed(TextUtils.isEmpty(name) ? "补余" : name);
			adsMogoReadyCoreListener = null;
		}
	}

	final void sendResult(boolean success) {
		// The timer is stopped first; with no activity, a finishing activity or an already used
		// listener the outcome is dropped.
		shoutdownTimer();
		if (activity != null && !activity.isFinishing() && adsMogoCoreListener != null) {
			if (success) {
				adsMogoCoreListener.requestAdSuccess(null, getRation().type);
			} else {
				adsMogoCoreListener.requestAdFail(null);
			}
			adsMogoCoreListener = null;
		}
	}

	@Override
	public void showInterstitialAd() {
		super.showInterstitialAd();
		// After clearCache the WebView is null, so a late show reports failure instead of opening
		// an empty dialog.
		if (activity == null || activity.isFinishing() || webView == null) {
			sendResult(false);
			return;
		}
		// The dialog reuses the preloaded WebView rather than loading the page again; success is
		// reported only after show.
		new ShowFullScreenDialog(activity, this, adData, webView).show();
		sendResult(true);
	}

	/**
	 * A link in the ad page: counts the click and opens the landing page.
	 */
	final void handleClickUrl(String url) {
		// The click is counted before the activity check, so it counts even when no landing page
		// can open.
		sendClicked();
		if (activity == null) {
			return;
		}
		// KaoyangoWebView removes this key from the registry when the landing page finishes
		// loading and calls onPageComplete on this adapter.
		String key = toString();
		AdapterRegistry.getAdapterMap().put(key, this);
		Intent intent = new Intent(activity, KaoyangoWebView.class);
		Bundle bundle = new Bundle();
		bundle.putString("link", url);
		bundle.putString("sendClickSingleton", key);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	public void sendClicked() {
		// The interstitial core is held weakly; when it is absent or collected, the click is not
		// counted.
		WeakReference<KaoyangoInterstitialCore> ref = getKaoyangoInterstitialCore();
		KaoyangoInterstitialCore core = ref == null ? null : ref.get();
		if (core != null) {
			core.countClick(getRation());
		}
	}

	public void sendClosed() {
		// Close and auto-close share one listener that is nulled after either, so only the first
		// of the two is reported.
		if (adsMogoInterstitialCloseedListener != null) {
			adsMogoInterstitialCloseedListener.onInterstitialCloseed();
			adsMogoInterstitialCloseedListener = null;
		}
	}

	public void sendAutoClosed() {
		if (adsMogoInterstitialCloseedListener != null) {
			adsMogoInterstitialCloseedListener.onInterstitialAutomaticClosingCloseed();
			adsMogoInterstitialCloseedListener = null;
		}
	}

	@Override
	public void requestTimeOut() {
		L.e("AdsMOGO SDK", "s2s time out");
		sendResult(false);
	}

	@Override
	public void clearCache() {
		super.clearCache();
		// Dropping the WebView makes a later showInterstitialAd report failure.
		webView = null;
	}

	@Override
	public Ration click() {
		return getRation();
	}

	@Override
	public void finish() {
	}
}

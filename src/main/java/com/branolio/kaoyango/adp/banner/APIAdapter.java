/*
 * Banner adapter that fetches an ad over HTTP and shows it in a WebView. handle walks the config
 * chain and checks the ad type, starts the request timer, computes the banner pixel size and
 * captures the WebView user agent. It then schedules ApiRequestTask. parseAd fills an APIAD from
 * the response JSON, and loadBannerHtml builds the banner view with a BannerWebViewClient. Results
 * reach a one-shot core listener through notifyResult. Clicks open KaoyangoWebView, with the
 * system browser as a fallback.
 */
package com.branolio.kaoyango.adp.banner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.branolio.kaoyango.adp.KaoyangoAdapter;
import com.branolio.kaoyango.av.KaoyangoWebView;
import com.branolio.kaoyango.controller.AdapterRegistry;
import com.branolio.kaoyango.controller.KaoyangoCore;
import com.branolio.kaoyango.controller.adsmogoconfigsource.KaoyangoConfigCenter;
import com.branolio.kaoyango.itl.KaoyangoConfigInterface;
import com.branolio.kaoyango.model.obj.APIAD;
import com.branolio.kaoyango.model.obj.Ration;
import com.branolio.kaoyango.util.KaoyangoScreenCalc;
import com.branolio.kaoyango.util.L;
import com.branolio.kaoyango.util.SafeScheduler;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for API platform
 */
public class APIAdapter extends KaoyangoAdapter {

	/**
	 * Each %s is positional, so arguments must come in the same order as the query keys.
	 */
	static String adUrlFormat = "http://api.mediation.example/ad.mh?appid=%s&width=%s&height=%s&imei=%s&mac=%s&v=%s&imsi=%s&net=%s&mno=%s&manu=%s&device=%s&os=%s&screen_w=%s&screen_h=%s&la=%s&ua=%s&cell=%s&lac=%s&sd=%s&desity=%s&pkg=%s&pn=%s&androidid=%s";
	static String eventUrlFormat = "http://api.mediation.example/Event.mh?type=%s&appid=%s&sessionid=%s";
	/**
	 * Static, so the user agent captured by the latest handle call is shared by every APIAdapter
	 * instance.
	 */
	static String userAgent = "";

	// parsed ad
	APIAD apiAd;

	// sessionid
	String sessionId;

	// configuration interface
	KaoyangoConfigInterface configInterface;

	// configuration center
	KaoyangoConfigCenter configCenter;

	// used to get context
	Activity activity;

	WebView webView;
	// to get user agent
	private static WebView uaWebView;

	String version = "1.0.1";

	private double density;
	/**
	 * Pixel size of a 320 by 50 dp banner, computed in handle and truncated to int when a success
	 * is reported.
	 */
	private double bannerHeightPx;
	private double bannerWidthPx;

	/**
	 * Keeps the remote click event to one per adapter, while the core click count rises on every
	 * reportClick call.
	 */
	private boolean clickReported = false;

	/**
	 * One shared thread, so click reports from all adapters run one after another.
	 */
	public static final ScheduledExecutorService executor = Executors
			.newScheduledThreadPool(1);

	public APIAdapter(KaoyangoConfigInterface configInterface, Ration ration) {
		super(configInterface, ration);
	}

	/**
	 * Safe helper method to get string out of a Json blob
	 * 
	 * @param jsonObj
	 *            Json object to search
	 * @param key
	 *            Key to fetch
	 * @return the value, or an empty string
	 */
	private static String getJsonString(JSONObject jsonObj, String key) {
		String result = "";
		try {
			if (jsonObj.has(key)) {
				result = jsonObj.getString(key);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Registers this adapter in AdapterRegistry under its toString key and passes that key to
	 * KaoyangoWebView in the intent. If starting that activity throws, the entry is removed, the
	 * link goes to any VIEW handler, and the click is reported here.
	 */
	void openLink(Context context, String link) {
		AdapterRegistry.init();
		String adapterKey = this.toString();
		try {
			AdapterRegistry.getAdapterMap().put(adapterKey, this);
			Intent intent = new Intent(context, KaoyangoWebView.class);
			Bundle bundle = new Bundle();
			bundle.putString("link", link);
			bundle.putString("sendClickSingleton", adapterKey);
			intent.putExtras(bundle);
			context.startActivity(intent);
		} catch (Exception e) {
			// fall back to the system browser
			AdapterRegistry.getAdapterMap().remove(adapterKey);
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			intent.setData(Uri.parse(link));
			context.startActivity(intent);
			this.reportClick();
		}
	}

	/**
	 * Only failures are reported here: an empty body or unparsable JSON sends a failure. A good
	 * parse just stores apiAd, with missing fields set to "" or 0 by the helpers.
	 */
	void parseAd(String json) {
		if (TextUtils.isEmpty(json)) {
			L.w("Mediation SDK", "API request Fail at json is null");
			this.notifyResult(false, null);
		} else {
			try {
				JSONObject jsonObj = new JSONObject(json);
				this.apiAd = new APIAD();
				this.apiAd.setSid(getJsonString(jsonObj, "sid"));
				this.apiAd.setAdText(getJsonString(jsonObj, "ad_text"));
				this.apiAd.setAdImg(getJsonString(jsonObj, "ad_img"));
				this.apiAd.setLinkUrl(getJsonString(jsonObj, "link_url"));
				this.apiAd.setApk(getJsonString(jsonObj, "apk"));
				this.apiAd.setAdType(getJsonInt(jsonObj, "ad_type"));
				this.apiAd.setLinkType(getJsonInt(jsonObj, "link_type"));
			} catch (JSONException e) {
				L.w("Mediation SDK", "API analysis json Fail :" + e);
				this.notifyResult(false, null);
			}
		}
	}

	/**
	 * Checks the activity stored in handle, not a weak reference. The result is dropped when
	 * handle returned before setting it.
	 */
	void notifyResult(boolean success, final ViewGroup adView) {
		this.shoutdownTimer();
		if ((this.activity == null) || (this.activity.isFinishing())) {
			// Invalid state
			return;
		}

		if (adsMogoCoreListener != null) {
			if (!success) {
				adsMogoCoreListener.requestAdFail(adView);
			} else {
				adsMogoCoreListener.requestAdSuccess(adView, 66,
						(int) this.bannerWidthPx, (int) this.bannerHeightPx);
			}
			adsMogoCoreListener = null;
		}
	}

	/**
	 * Safe helper method to get int out of a Json blob
	 * 
	 * @param jsonObj
	 *            Json object to search
	 * @param key
	 *            Key to fetch
	 * @return the value, or 0
	 */
	static int getJsonInt(JSONObject jsonObj, String key) {
		// Absent keys and unreadable values both give 0, so a 0 cannot be told apart from a
		// missing field.
		int result = 0;
		try {
			if (jsonObj.has(key)) {
				result = jsonObj.getInt(key);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Does nothing until handle has stored an activity. The HTML is loaded with a null base URL.
	 */
	void loadBannerHtml(String html) {
		if (this.activity != null) {
			L.d("Mediation SDK", "Serving API type: banner");
			this.webView = new WebView(this.activity);
			this.webView.getSettings().setJavaScriptEnabled(true);
			this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			this.webView.setHorizontalScrollBarEnabled(false);
			this.webView.setVerticalScrollBarEnabled(false);
			this.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
			// View.SCROLLBARS_OUTSIDE_OVERLAY
			this.webView.setScrollBarStyle(33554432);
			this.webView.setWebViewClient(new BannerWebViewClient(this));
		}
	}

	/**
	 * Precondition: parseAd must have stored apiAd, because the event reads its sid along with the
	 * session id.
	 */
	public final void reportClick() {
		KaoyangoCore core = adsMogoCoreReference.get();
		if (core != null) {
			core.countClick(this.getRation());
		}
		if (!clickReported) {
			clickReported = true;
			executor.schedule(new ClickReportTask(
					"2", this.sessionId, this.apiAd.sid), 0,
					TimeUnit.MILLISECONDS);
		}
	}

	@Override
	public void clearCache() {
		// Does not call the base clearCache; it only clears and drops the banner WebView.
		if (webView != null) {
			webView.clearView();
			webView = null;
		}
	}

	@Override
	public Ration click() {
		return null;
	}

	@Override
	public void finish() {
		L.d("Mediation SDK", "API Finished");
		this.adsMogoCoreListener = null;
	}

	@Override
	public void handle() {
		// A missing config, activity, scheduler or config center ends the request quietly without
		// notifying any listener.
		configInterface = this.adsMogoConfigInterfaceReference.get();
		if (configInterface == null) {
			return;
		}

		WeakReference<Activity> acRef = configInterface.getActivityReference();
		if (acRef == null) {
			return;
		}

		this.activity = acRef.get();
		if (activity == null) {
			return;
		}

		SafeScheduler scheduler = this.configInterface.getScheduler();
		if (scheduler == null) {
			return;
		}

		configCenter = this.configInterface.getKaoyangoConfigCenter();
		if (configCenter == null) {
			return;
		}

		if (configCenter.getAdType() != 2) {
			// not banner ad type
			L.e("Mediation SDK", "nonsupport type");
			this.notifyResult(false, null);
			return;
		}
		// The API path waits 8000 longer than the base TIMEOUT_TIME, in whatever unit startTimer
		// uses.
		this.startTimer(TIMEOUT_TIME + 8000);

		this.density = KaoyangoScreenCalc.getDensity(activity);

		this.bannerHeightPx = KaoyangoScreenCalc.convertToScreenPixels(50,
				density);

		this.bannerWidthPx = KaoyangoScreenCalc.convertToScreenPixels(320,
				density);

		this.configCenter.adsMogoConfigDataList.getCurConfigData().getExtra();

		// UserAgent
		uaWebView = new WebView(this.activity);

		final String ua = (this.activity == null) ? "" : uaWebView
				.getSettings().getUserAgentString();
		uaWebView = null;
		userAgent = ua;
		this.getRation();

		if (scheduler.schedule(new ApiRequestTask(this), 0L, TimeUnit.SECONDS)) {
			this.notifyResult(false, null);
		}
	}

	@Override
	public void onPageComplete() {
		// A finished page counts as a click, which reportClick sends to the server only once.
		this.reportClick();
	}

	@Override
	public void requestTimeOut() {
		L.e("Mediation SDK", "API time out");
		// Passes the banner WebView, which may be null, so the core gets whatever view was built
		// before the timeout.
		this.notifyResult(false, this.webView);
	}
}

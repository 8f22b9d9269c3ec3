package com.branolio.kaoyango.adp.banner;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.branolio.kaoyango.util.GetUserInfo;
import com.branolio.kaoyango.util.L;

import java.net.URLEncoder;
import java.util.Locale;
import java.util.UUID;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/**
 * Asks the API platform for a banner on a worker thread, then shows it on the main thread.
 */
final class ApiRequestTask implements Runnable {
	private APIAdapter adapter;
	/** The banner's page once it is built; the task then runs on the main thread. */
	private String html;

	ApiRequestTask(APIAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		if (html != null) {
			adapter.loadBannerHtml(html);
			adapter.notifyResult(true, adapter.webView);
			return;
		}
		adapter.sessionId = UUID.randomUUID().toString();
		String json = null;
		try {
			BasicHttpParams params = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(params, 10000);
			HttpConnectionParams.setSoTimeout(params, 10000);
			HttpResponse response = new DefaultHttpClient(params).execute(new HttpGet(buildUrl()));
			if (response.getStatusLine().getStatusCode() == 200) {
				json = EntityUtils.toString(response.getEntity(), "UTF-8");
			}
		} catch (Exception e) {
			L.w("Mediation SDK", "API request failed: " + e);
		}
		adapter.parseAd(json);
		if (adapter.apiAd != null && !TextUtils.isEmpty(adapter.apiAd.getLinkUrl())) {
			String link = adapter.apiAd.getLinkUrl();
			html = "<html><body style=\"margin:0\"><a href=\"" + link + "\">"
					+ (TextUtils.isEmpty(adapter.apiAd.getAdImg()) ? adapter.apiAd.getAdText()
							: "<img src=\"" + adapter.apiAd.getAdImg() + "\" style=\"width:100%;height:100%\"/>")
					+ "</a></body></html>";
			adapter.configInterface.getHandler().post(this);
		} else if (json != null && adapter.apiAd != null) {
			adapter.notifyResult(false, null);
		}
	}

	private String buildUrl() {
		AdSize size = new AdSize();
		DisplayMetrics metrics = adapter.activity.getResources().getDisplayMetrics();
		Object[] values = { adapter.getRation().key, size.getWidth(), size.getHeight(),
				GetUserInfo.getImei(adapter.activity), GetUserInfo.getIDByMAC(adapter.activity), adapter.version, "",
				GetUserInfo.getNetworkType(adapter.activity), "", Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE,
				"" + metrics.widthPixels, "" + metrics.heightPixels, Locale.getDefault().getLanguage(),
				APIAdapter.userAgent, "", "", GetUserInfo.getSDcardPath() == null ? "0" : "1", "" + metrics.density,
				adapter.activity.getPackageName(), adapter.activity.getApplicationInfo().loadLabel(
						adapter.activity.getPackageManager()).toString(),
				Settings.Secure.getString(adapter.activity.getContentResolver(), Settings.Secure.ANDROID_ID) };
		for (int i = 0; i < values.length; i++) {
			try {
				values[i] = URLEncoder.encode(values[i] == null ? "" : values[i].toString(), "UTF-8");
			} catch (Exception e) {
				values[i] = "";
			}
		}
		return String.format(APIAdapter.adUrlFormat, values);
	}
}

/*
 * Builds the config URL from the app id, ad type and country of the ad place plus the timestamp of
 * the config already held, and fetches it with 10-second limits. It parses the body with
 * AdapterFactory and stores the raw JSON only when the parsed timestamp differs. Any failure, a
 * missing center or a collected activity included, ends in null rather than an exception.
 */
package com.branolio.kaoyango.controller.adsmogoconfigsource;

import android.app.Activity;
import android.text.TextUtils;

import com.branolio.kaoyango.adp.AdapterFactory;
import com.branolio.kaoyango.itl.KaoyangoConfigInterface;
import com.branolio.kaoyango.util.KaoyangoRequestDomain;
import com.branolio.kaoyango.util.L;

import java.lang.ref.WeakReference;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/**
 * Asks the config service for the config of an ad place and keeps its answer in the device store.
 */
public class KaoyangoConfigCallService {
	private KaoyangoConfigInterface configInterface;
	private String timeStamp;

	public KaoyangoConfigCallService(KaoyangoConfigInterface configInterface, String timeStamp) {
		this.configInterface = configInterface;
		this.timeStamp = timeStamp;
	}

	/**
	 * Returns the service's config, or null when the request fails or the config is the one
	 * already held (same timestamp).
	 */
	public KaoyangoConfigData requestConfig() {
		KaoyangoConfigCenter center = configInterface.getKaoyangoConfigCenter();
		WeakReference<Activity> ref = configInterface.getActivityReference();
		Activity activity = ref == null ? null : ref.get();
		// Without an activity the answer could not be saved, so the request is skipped when the
		// weak reference has already been cleared.
		if (center == null || activity == null) {
			return null;
		}
		String appid = center.getAppid();
		// Concatenating with an empty string turns the int into text, e.g. 2 becomes "2", for both
		// the URL and the store key.
		String adType = "" + center.getAdType();
		String country = center.getCountryCode();
		String url = KaoyangoRequestDomain.firstCfgDomain + KaoyangoRequestDomain.getSecondDomain()
				+ KaoyangoRequestDomain.getThirdDomain()
				+ String.format(KaoyangoRequestDomain.urlConfig, appid, adType, country, timeStamp);
		L.i("AdsMOGO SDK", "config url:" + url);
		try {
			BasicHttpParams params = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(params, 10000);
			HttpConnectionParams.setSoTimeout(params, 10000);
			HttpResponse response = new DefaultHttpClient(params).execute(new HttpGet(url));
			if (response.getStatusLine().getStatusCode() != 200) {
				L.e("AdsMOGO SDK", "config service code:" + response.getStatusLine().getStatusCode());
				return null;
			}
			String json = EntityUtils.toString(response.getEntity(), "UTF-8");
			KaoyangoConfigData data = AdapterFactory.parseConfig(json, country);
			// An equal timestamp means the service sent the config already held, so nothing is
			// saved and null tells the caller to keep its own. TextUtils.equals also counts two
			// nulls as equal.
			if (data == null || TextUtils.equals(data.getExtra().timestamp, timeStamp)) {
				return null;
			}
			AdapterFactory.saveConfig(activity, appid, adType, country, json);
			return data;
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "config service failed: " + e);
			return null;
		}
	}
}

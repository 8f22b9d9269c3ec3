/*
 * Loads an ad configuration bundled in the app's assets as "<appid>.config", picks one section of
 * it by ad type and country, and registers it. refreshConfig checks the interface, activity and
 * config center, opens the asset, reads it to text with convertStreamToString2 and hands it to
 * parseOfflineConfigurationString. The parser selects a fullscreen or banner section in a cn or en
 * variant, converts it with AdapterFactory.parseConfig, puts the result in the shared static
 * configMap and the center's list, then stores the section JSON through AdapterFactory.saveConfig.
 * A missing asset is only logged; this source calls no further source.
 */
package com.branolio.kaoyango.controller.adsmogoconfigsource;

import android.app.Activity;
import android.text.TextUtils;

import com.branolio.kaoyango.adp.AdapterFactory;
import com.branolio.kaoyango.itl.KaoyangoConfigInterface;
import com.branolio.kaoyango.util.L;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 这个类是从assets文件夹里面读取Config文件，解析后添加到配置列表中
 */
public final class KaoyangoConfigSourceOfflineFile extends KaoyangoConfigSource {

	public KaoyangoConfigSourceOfflineFile(KaoyangoConfigInterface KaoyangoConfigInterface) {
		super(KaoyangoConfigInterface);
	}

	/**
	 * Reads the stream line by line and appends "\n" after every line, so the text "a\nb" comes
	 * back as "a\nb\n" and an empty stream as "". A failed read returns null. The stream is closed
	 * in the finally block on both paths.
	 */
	private static String convertStreamToString2(InputStream inputStream) {
		// The reader uses the platform default charset and an 8192-char buffer.
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream), 8192);
		StringBuilder builder = new StringBuilder();
		try {
			String str;
			while (true) {
				str = reader.readLine();
				if (str == null) {
					break;
				}
				builder.append(str + "\n");
			}
			return builder.toString();
		} catch (IOException e) {
			L.e("AdsMOGO SDK", "Caught IOException in convertStreamToString()", e);
			return null;
		} finally {
			try {
				inputStream.close();
			} catch (IOException closeException) {
				L.e("AdsMOGO SDK", "Caught IOException in convertStreamToString()", closeException);
				// a failed close discards the result
				return null;
			}
		}
	}

	@Override
	public final void refreshConfig() {
		try {
			L.v("AdsMOGO SDK", "read Offline File");
			if(configInterface == null) {
				L.i("AdsMOGO SDK", "KaoyangoConfigSourceOfflineFile refreshConfig "+
						"adsMogoConfigInterface is null");
				return ;
			}
			WeakReference<Activity> weakReference = configInterface.getActivityReference();
			if(weakReference == null){
				L.e("AdsMOGO SDK", "weakReference is null");
				return;
			}
			Activity activity = weakReference.get();
			if(activity == null){
				L.e("AdsMOGO SDK", "activity is null");
				return;
			}
			KaoyangoConfigCenter kaoyangoConfigCenter = configInterface.getKaoyangoConfigCenter();
			if(kaoyangoConfigCenter == null) {
				L.e("AdsMOGO SDK", "configCenter is null");
				return;
			}
			String appid = kaoyangoConfigCenter.getAppid();
			int adType = kaoyangoConfigCenter.getAdType();
			// For app id "abc" this opens "abc.config". open throws IOException when the asset is
			// absent, which the catch below logs as "No Offline File".
			InputStream inputStream = activity.getAssets().open(appid + ".config");
			String configResponseString = convertStreamToString2(inputStream);
			parseOfflineConfigurationString(configResponseString, appid, adType);
		} catch (IOException e) {
			L.v("AdsMOGO SDK", "No Offline File");
		}
	}

	/**
	 * Repeats the null checks from refreshConfig because the activity is needed again for
	 * saveConfig.
	 */
	private void parseOfflineConfigurationString(String configurationString, String appid, int adType) {
		if(configInterface == null) {
			L.i("AdsMOGO SDK", "KaoyangoConfigSourceOfflineFile parseOfflineConfigurationString "+
					"adsMogoConfigInterface is null");
			return ;
		}
		WeakReference<Activity> weakReference = configInterface.getActivityReference();
		if(weakReference == null){
			L.e("AdsMOGO SDK", "weakReference is null");
			return;
		}
		Activity activity = weakReference.get();
		if(activity == null){
			L.e("AdsMOGO SDK", "activity is null");
			return;
		}
		KaoyangoConfigCenter kaoyangoConfigCenter = configInterface.getKaoyangoConfigCenter();
		if(kaoyangoConfigCenter == null) {
			L.e("AdsMOGO SDK", "configCenter is null");
			return;
		}

		try {
			// getJSONObject throws JSONException when the chosen section is missing or is not an
			// object. In that case nothing is registered or saved.
			JSONObject rootObject = new JSONObject(configurationString);
			JSONObject configObject = null;
			String country = kaoyangoConfigCenter.getCountryCode();
			// Ad type 128 (interstitial) selects the fullscreen sections and every other type selects
			// the banner ones. Any country other than "cn", compared case-insensitively, gets the "_en"
			// variant.
			if (adType == 128) {
				if (country.equalsIgnoreCase("cn")) {
					configObject = rootObject.getJSONObject("fullscreen_cn");
				} else {
					configObject = rootObject.getJSONObject("fullscreen_en");
				}
			} else {
				if (country.equalsIgnoreCase("cn")) {
					configObject = rootObject.getJSONObject("banner_cn");
				} else {
					configObject = rootObject.getJSONObject("banner_en");
				}
			}

			// Only the selected section is serialized, so only that part is parsed and saved, not
			// the whole file.
			String json = configObject.toString();
			if (!TextUtils.isEmpty(json)) {
				KaoyangoConfigData configData = AdapterFactory.parseConfig(json, country);
				if (configData != null) {
					// The map key concatenates app id, ad type and country, e.g. "abc" + 128 + "cn"
					// gives "abc128cn". The RAM and ROM sources look up the same key format.
					KaoyangoConfigCenter.configMap.put(appid + adType + country, configData);
					kaoyangoConfigCenter.adsMogoConfigDataList.add(configData);
				}
				// This runs even when parseConfig returned null, so the section is saved although
				// nothing was registered.
				AdapterFactory.saveConfig(activity, appid, "" + adType, country, json);
			}
		} catch (JSONException ex) {
			L.e("AdsMOGO SDK",
					"Unable to parse response from JSON. This may or may not be fatal.", ex);
		} catch (NullPointerException e) {
			L.e("AdsMOGO SDK",
					"Unable to parse response from JSON. This may or may not be fatal.", e);
		}
	}
}

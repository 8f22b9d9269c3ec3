package com.branolio.kaoyango.adp;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.branolio.kaoyango.controller.adsmogoconfigsource.KaoyangoConfigCenter;
import com.branolio.kaoyango.controller.adsmogoconfigsource.KaoyangoConfigData;
import com.branolio.kaoyango.itl.KaoyangoConfigInterface;
import com.branolio.kaoyango.model.PlatformInfo;
import com.branolio.kaoyango.model.obj.Extra;
import com.branolio.kaoyango.model.obj.Ration;
import com.branolio.kaoyango.util.KaoyangoUtilTool;
import com.branolio.kaoyango.util.L;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds adapters for rations, and reads, parses and stores configs.
 * <p>
 * A config is a JSON object: {@code {"extra":{"timestamp":"…","cycleTime":30},
 * "rations":[{"nid":"…","type":44,"name":"…","weight":50,"key":"…","timeOut":0}]}}.
 */
public final class AdapterFactory {

	private AdapterFactory() {
	}

	/**
	 * Makes the adapter of the ration's network for the ad type of the place, or null when the
	 * network has none. A splash is a view in a container like a banner, so a network without a
	 * splash adapter serves it with its banner adapter.
	 */
	public static KaoyangoAdapter createAdapter(KaoyangoConfigInterface configInterface, Ration ration, boolean s2s) {
		KaoyangoConfigCenter center = configInterface.getKaoyangoConfigCenter();
		if (center == null || ration == null) {
			return null;
		}
		PlatformInfo info = KaoyangoUtilTool.getPlatformInfo(ration.type);
		String[] names;
		switch (center.getAdType()) {
		case 128:
			names = pick(info.fullScreenType, info.fullScreenSdkAdapter, info.fullScreenApiAdapter);
			break;
		case 8:
			names = pick(info.videoType, info.videoSdkAdapter, info.videoApiAdapter);
			break;
		case 32:
			names = pick(info.splashType, info.splashSdkAdapter, info.splashApiAdapter);
			if (names.length == 0) {
				names = pick(info.bannerType, info.bannerSdkAdapter, info.bannerApiAdapter);
			}
			break;
		default:
			names = pick(info.bannerType, info.bannerSdkAdapter, info.bannerApiAdapter);
			break;
		}
		for (String name : names) {
			try {
				KaoyangoAdapter adapter = (KaoyangoAdapter) Class.forName(name)
						.getConstructor(KaoyangoConfigInterface.class, Ration.class)
						.newInstance(configInterface, ration);
				adapter.setS2s(s2s);
				return adapter;
			} catch (Exception e) {
				L.e("AdsMOGO SDK", "no adapter " + name + ": " + e);
			}
		}
		return null;
	}

	private static String[] pick(int type, String sdk, String api) {
		if ((type == 0 || type == 2) && !TextUtils.isEmpty(sdk)) {
			if (type == 2 && !TextUtils.isEmpty(api)) {
				return new String[] { sdk, api };
			}
			return new String[] { sdk };
		}
		if ((type == 1 || type == 2) && !TextUtils.isEmpty(api)) {
			return new String[] { api };
		}
		return new String[0];
	}

	/**
	 * Returns the config in the JSON text, or null when the text is no config.
	 */
	public static KaoyangoConfigData parseConfig(String json, String country) {
		try {
			JSONObject root = new JSONObject(json);
			KaoyangoConfigData data = new KaoyangoConfigData();
			JSONObject extraObject = root.optJSONObject("extra");
			if (extraObject != null) {
				Extra extra = new Extra();
				extra.timestamp = extraObject.optString("timestamp", "");
				extra.cycleTime = extraObject.optInt("cycleTime", 0);
				data.setExtra(extra);
			}
			JSONArray rations = root.getJSONArray("rations");
			for (int i = 0; i < rations.length(); i++) {
				JSONObject object = rations.getJSONObject(i);
				Ration ration = new Ration();
				ration.nid = object.optString("nid");
				ration.type = object.getInt("type");
				ration.name = object.optString("name");
				ration.weight = object.optDouble("weight", 0);
				ration.key = object.optString("key");
				ration.timeOut = object.optInt("timeOut", 0);
				ration.isCc = object.has("cc");
				ration.cc = object.optString("cc", null);
				ration.tag = object.optString("tag", null);
				data.getRations().add(ration);
			}
			return data;
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "parseConfig failed (" + country + "): " + e);
			return null;
		}
	}

	/**
	 * Keeps the config text in the preferences named after the app id, under ad type + country.
	 */
	public static void saveConfig(Activity activity, String appid, String adType, String country, String json) {
		activity.getSharedPreferences(appid, Context.MODE_PRIVATE).edit()
				.putString(adType + country, json).commit();
	}

	/**
	 * The config kept by saveConfig, or null.
	 */
	public static KaoyangoConfigData getRomConfig(Activity activity, String appid, String adType, String country) {
		String json = activity.getSharedPreferences(appid, Context.MODE_PRIVATE).getString(adType + country, null);
		return TextUtils.isEmpty(json) ? null : parseConfig(json, country);
	}
}

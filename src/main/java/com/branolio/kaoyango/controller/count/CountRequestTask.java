/*
 * Builds impression or click count requests for one ration and sends them from run on whatever
 * thread executes the task. Each factory formats a GET URL from the domain parts and keeps a
 * parallel params array. run sends the GET through KaoyangoNetWorkHelper and, on any status but
 * 200, hands params to a new CountSender to store for a later batch post.
 */
package com.branolio.kaoyango.controller.count;

import android.content.Context;

import android.text.TextUtils;

import com.branolio.kaoyango.controller.KaoyangoNetWorkHelper;
import com.branolio.kaoyango.controller.UrlBuilder;
import com.branolio.kaoyango.model.obj.Ration;
import com.branolio.kaoyango.util.GetUserInfo;
import com.branolio.kaoyango.util.KaoyangoRequestDomain;
import com.branolio.kaoyango.util.KaoyangoUtilTool;
import com.branolio.kaoyango.util.L;

import java.util.HashMap;

/**
 * Sends one count request; a failed one is kept by CountSender.
 */
public final class CountRequestTask implements Runnable {
	private String url;
	private HashMap<String, String> headers;
	private Object[] params;
	private Context context;

	public CountRequestTask(String url, HashMap<String, String> headers, Object[] params, Context context) {
		this.url = url;
		this.headers = headers;
		this.params = params;
		this.context = context;
	}

	/**
	 * The impression count of a ration shown in an ad place of the given kind (1 banner, 6 full
	 * screen).
	 */
	public static CountRequestTask impression(Context context, String appid, Ration ration, int adKind) {
		String country = UrlBuilder.getCountryCode(context);
		String deviceId = GetUserInfo.getDeviceID(context);
		String url = KaoyangoRequestDomain.firstImpDomain + KaoyangoRequestDomain.getSecondDomain()
				+ KaoyangoRequestDomain.getThirdDomain() + KaoyangoRequestDomain.fullImpUrl
				+ String.format(KaoyangoRequestDomain.fullUrl, appid, ration.nid, Integer.valueOf(ration.type),
						deviceId, "" + adKind, Integer.valueOf(319), country);
		// This array is what gets stored on failure, so its order defines one kept record; it
		// orders its fields differently from the URL.
		Object[] params = { appid, ration.nid, Integer.valueOf(319), country, Integer.valueOf(ration.type),
				Integer.valueOf(adKind), Integer.valueOf(0), Integer.valueOf(0), deviceId };
		return new CountRequestTask(url, null, params, context);
	}

	/**
	 * The click count of a ration, signed the way the splash signs its clicks.
	 */
	public static CountRequestTask click(Context context, String appid, Ration ration, int adKind) {
		String country = UrlBuilder.getCountryCode(context);
		String deviceId = GetUserInfo.getDeviceID(context);
		// A missing tag is sent as "0"; cc is used only when the isCc flag is set and cc has text,
		// otherwise "?".
		String tag = TextUtils.isEmpty(ration.tag) ? "0" : ration.tag;
		String cc = ration.isCc && !TextUtils.isEmpty(ration.cc) ? ration.cc : "?";
		String url = KaoyangoRequestDomain.firstImpDomain + KaoyangoRequestDomain.getSecondDomain()
				+ KaoyangoRequestDomain.getThirdDomain()
				+ String.format(KaoyangoRequestDomain.urlClick, appid, country, ration.nid,
						Integer.valueOf(ration.type), Integer.valueOf(adKind), "0", tag, cc, deviceId);
		HashMap<String, String> headers = new HashMap<String, String>();
		// The c header is convertToHex applied to country, app id, nid, type, kind and device id
		// joined without separators and lower-cased, with the fixed suffix appended after the
		// lowering.
		headers.put("c", KaoyangoUtilTool.convertToHex((country + appid + ration.nid + ration.type + adKind
				+ deviceId).toLowerCase() + "CLICK_SIGN_SALT_PLACEHOLDER"));
		Object[] params = { appid, ration.nid, Integer.valueOf(ration.type), Integer.valueOf(adKind), country,
				Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(0) };
		return new CountRequestTask(url, headers, params, context);
	}

	@Override
	public final void run() {
		int code = new KaoyangoNetWorkHelper().getStatusCodeByGetType(url, headers);
		L.i("AdsMOGO SDK", "count " + url + " code:" + code);
		// A code of -1 from a thrown request also lands here, so the count is kept for the batch
		// send rather than retried now.
		if (code != 200) {
			CountSender sender = new CountSender();
			sender.setContext(context);
			sender.setParams(params);
			sender.send();
		}
	}
}

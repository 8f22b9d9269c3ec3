/*
 * Checks a remote config service for a newer app version. checkUpdate and manualCheckUpdate record
 * whether the check was user initiated, then start an UpdateCheckRunnable on a new thread.
 * fetchUpdateJson fetches the JSON and parseUpdateJson turns it into an Update. Results reach the
 * UI through UpdateRemindHandler and the optional listener. The time of the last check is kept in
 * SharedPreferences under "mogo_update_time".
 */
package com.branolio.kaoyango.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.branolio.kaoyango.controller.listener.KaoyangoUpdateListener;
import com.branolio.kaoyango.model.obj.Update;

import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class KaoyangoAppUpdateRemind {
	/**
	 * Set just before each check thread starts, and it tells an automatic check from a manual one.
	 */
	boolean manualCheck;
	Activity activity;
	KaoyangoUpdateListener updateListener;
	String updateUrl;
	String sharedPrefsName;
	Handler handler = new UpdateRemindHandler(this);

	public KaoyangoAppUpdateRemind(Activity activity, String sharedPrefsName,
			KaoyangoUpdateListener updateListener) {
		this(activity, sharedPrefsName);
		this.updateListener = updateListener;
	}

	public KaoyangoAppUpdateRemind(Activity activity, String sharedPrefsName) {
		this.activity = activity;
		this.sharedPrefsName = sharedPrefsName;
	}

	/**
	 * Builds a device ID followed by the MAC address without colons, using twelve zeros when there
	 * is no MAC, with the device ID padded with '0' to 15 characters. If getDeviceId returns null,
	 * "null" is appended and then padded with 11 zeros, and the final replace turns it into 15
	 * zeros. With no permission the padding alone gives 15 zeros, so a known MAC yields 27
	 * characters.
	 */
	static String getDeviceIdentifier(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		StringBuffer sbIdentifier = new StringBuffer();
		try {
			if (GetUserInfo.isPermission(context,
					"android.permission.READ_PHONE_STATE")) {
				sbIdentifier.append(telephonyManager.getDeviceId());
			}
			while (sbIdentifier.length() < 15) {
				sbIdentifier.append("0");
			}
			String uuid = GetUserInfo.getIDByMAC(context);
			if (TextUtils.isEmpty(uuid)) {
				uuid = "000000000000";
			} else {
				uuid = uuid.replace(":", "");
			}
			sbIdentifier.append(uuid);
		} catch (Exception e) {
			e.printStackTrace();
			L.w("AdsMOGO SDK", "Failed to take mac as IMEI");
		}
		return sbIdentifier.toString().replace("null", "0000");
	}

	/**
	 * No active network, or any type other than mobile, reports "wifi".
	 */
	String getNetworkType(Context context) {
		NetworkInfo activeNetworkInfo = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		if (activeNetworkInfo != null) {
			int type = activeNetworkInfo.getType();
			if (type == ConnectivityManager.TYPE_MOBILE) {
				return "2g/3g";
			}
			if (type == ConnectivityManager.TYPE_WIFI) {
				return "wifi";
			}
		}
		return "wifi";
	}

	/**
	 * Returns the body only for a 200 response whose body, with newlines removed, is not
	 * ["empty"]. Otherwise, and on any exception, it returns null. The connection manager is shut
	 * down in every case.
	 */
	static String fetchUpdateJson(String url) {
		String returnStr = null;
		HttpClient httpclient = new DefaultHttpClient();
		try {
			L.i("AdsMOGO SDK", "update get url:" + url);
			HttpGet httpget = new HttpGet(url);
			HttpResponse response = httpclient.execute(httpget);
			L.d("AdsMOGO SDK", response.getStatusLine().toString());
			HttpEntity entity = response.getEntity();
			if (entity != null) {
				int StatusCode = response.getStatusLine().getStatusCode();
				if (StatusCode == 200) {
					L.v("AdsMOGO SDK", "updata StatusCode 200");
					String jsonString = EntityUtils.toString(entity);
					L.i("AdsMOGO SDK", "update Json:" + jsonString);
					if (jsonString.replace("\n", "").equals("[\"empty\"]")) {
						L.e("AdsMOGO SDK", "updata return null");
					} else {
						returnStr = jsonString;
					}
				} else {
					L.e("AdsMOGO SDK", "updata StatusCode not 200");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			L.e("AdsMOGO SDK", "httpGet Exception msg is "
					+ e.getMessage());
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
		return returnStr;
	}

	/**
	 * A missing required key (pk, vnu, des, url, vna, dt) makes the outer catch return null. A
	 * missing "ut" only logs an error, and the result still comes back.
	 */
	final Update parseUpdateJson(String jsonStr) {
		Update info = null;
		if (jsonStr == null) {
			L.e("AdsMOGO SDK", "KaoyangoAppUpdateRemind jsonString is null");
		} else {
			try {
				JSONObject json = new JSONObject(jsonStr);
				L.v("AdsMOGO SDK", "parseUpdateJsonString");
				Update parsed = new Update();
				parsed.packageName = json.getString("pk");
				parsed.versionCode = json.getInt("vnu");
				parsed.description = json.getString("des");
				parsed.download_url = json.getString("url");
				parsed.version = json.getString("vna");
				parsed.date = json.getString("dt");
				try {
					parsed.ut = json.getInt("ut");
				} catch (Exception e) {
					L.e("AdsMOGO SDK", "update err>" + e);
				}
				try {
					// The app name is the installed package's label, not a value from the JSON.
					parsed.appName = activity.getPackageManager()
							.getPackageInfo(activity.getPackageName(), 0).applicationInfo
							.loadLabel(activity.getPackageManager()).toString();
				} catch (PackageManager.NameNotFoundException e) {
					L.e("AdsMOGO SDK", "update err>" + e);
				}
				info = parsed;
			} catch (Exception e) {
				L.e("AdsMOGO SDK",
						"Caught JSONException in parseUpdateJsonString()", e);
			}
		}
		return info;
	}

	// Picks one of the third-level domains at random.
	String getUpdateUrl() {
		// nextDouble is in [0,1), so the index stays inside the list. For example, 3 domains and
		// 0.7 give index 2.
		int index = (int) (new Random().nextDouble() * KaoyangoRequestDomain
				.getThirdDomains().size());
		return "http://cfg." + KaoyangoRequestDomain.getSecondDomain()
				+ KaoyangoRequestDomain.getThirdDomains().get(index)
				+ KaoyangoRequestDomain.urlUpdate;
	}

	/**
	 * Gives 0 when there is no activity or preference name, or when no time was ever saved.
	 */
	long getUpdateTime() {
		return activity != null && sharedPrefsName != null ? activity
				.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE)
				.getLong("mogo_update_time", 0L) : 0L;
	}

	void saveUpdateTime() {
		if (activity != null && sharedPrefsName != null) {
			SharedPreferences.Editor editor = activity.getSharedPreferences(
					sharedPrefsName, Context.MODE_PRIVATE).edit();
			editor.putLong("mogo_update_time", System.currentTimeMillis());
			// commit writes synchronously, and this call runs on whatever thread invokes
			// saveUpdateTime.
			editor.commit();
		}
	}

	public void checkUpdate() {
		manualCheck = false;
		new Thread(new UpdateCheckRunnable(this)).start();
	}

	public void manualCheckUpdate() {
		manualCheck = true;
		new Thread(new UpdateCheckRunnable(this)).start();
	}

	public void setUpdateListener(KaoyangoUpdateListener listener) {
		updateListener = listener;
	}
}

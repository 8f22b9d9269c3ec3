package com.branolio.kaoyango.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * Facts about the device and the app that the ad requests carry.
 */
public class GetUserInfo {

	public static String getPackageName(Context context) {
		return context == null ? "" : context.getPackageName();
	}

	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			return 0;
		}
	}

	public static boolean isPermission(Context context, String permission) {
		return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * The phone's IMEI, or "" when it cannot be read.
	 */
	public static String getImei(Context context) {
		try {
			if (isPermission(context, "android.permission.READ_PHONE_STATE")) {
				String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
				return imei == null ? "" : imei;
			}
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "getImei: " + e);
		}
		return "";
	}

	/**
	 * The id the ad counts know the device by: the IMEI, else the Android id, else fifteen zeros.
	 */
	public static String getDeviceID(Context context) {
		String id = getImei(context);
		if (TextUtils.isEmpty(id) && context != null) {
			id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return TextUtils.isEmpty(id) ? "000000000000000" : id;
	}

	/**
	 * The Wi-Fi MAC address, or "" when it cannot be read; never null.
	 */
	public static String getIDByMAC(Context context) {
		try {
			WifiInfo info = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE))
					.getConnectionInfo();
			String mac = info == null ? null : info.getMacAddress();
			return mac == null ? "" : mac;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * "1" on Wi-Fi, "2" on a mobile network, "" when unknown or offline.
	 */
	public static String getNetworkType(Context context) {
		try {
			NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
					.getActiveNetworkInfo();
			if (info == null) {
				return "";
			}
			return info.getType() == ConnectivityManager.TYPE_WIFI ? "1" : "2";
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * The external storage root, or null when it is not mounted.
	 */
	public static String getSDcardPath() {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return Environment.getExternalStorageDirectory().getPath();
		}
		return null;
	}
}

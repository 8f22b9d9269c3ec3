/*
 * Holds process-wide analytics settings in static fields. The app key, channel and report policy
 * are looked up on first request and then cached, so later calls return the stored value and
 * ignore the Context they are given.
 */
package com.umeng.a;

import android.content.Context;

import com.umeng.analytics.DeviceConfig;

public final class AnalyticsConfig {

	public static String a = null;
	private static String i = null;
	private static String j = null;
	public static String b = null;
	public static String c = "";
	public static String d = "";
	private static int[] l;
	private static double[] k = null;

	/**
	 * 应用程序配置
	 */
	public static boolean e = true;
	public static boolean f = true;
	public static boolean g = true;
	public static long continueSessionMillis = 30 * 1000L;

	public static String getAppkey(Context context) {
		// A null lookup result is not cached, so the next call looks the key up again.
		if (i == null) {
			i = DeviceConfig.getAppkey(context);
		}
		return i;
	}
	
	public static double[] getLocation(){
		return k;
	}

	public static String getChannel(Context context) {
		if (j == null) {
			j = DeviceConfig.getChannel(context);
		}
		return j;
	}

	public static int[] getReportPolicy(Context context) {
		if (l == null) {
			l = o.a(context).a();
		}
		return l;
	}

}

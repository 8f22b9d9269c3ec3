package com.branolio.kaoyango.util;

/**
 * Process-wide constants and mutable flags; ADMOGO is the tag passed to L.
 */
public class KaoyangoUtil {
	public static final String VER="1.4.5";//当前版本
	public static final String ADMOGO = "AdsMOGO SDK";
	public static boolean adsEnabled = true;
	public static boolean isAdwoSplashSD = false;  //针对闪屏
	public static boolean adwoEnabled = true;
	public static String defaultVersionCode = "0";
}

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
	/** Whether the last config lookup found one in the device store. */
	public static boolean romLoaded = false;
	/** While set, a splash takes the config service's answer before the stored config. */
	public static boolean serviceWaiting = true;
	/** "0" when UpdateService and CountService are declared in the manifest, else "1". */
	public static String cpaServiceFlag = "0";
}

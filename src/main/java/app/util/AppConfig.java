/*
 * Process-wide static switches for logging (on by default), debug mode (off) and caching (on). It
 * also holds a channel value read from the app's BMOB_CHANNEL meta-data and reused afterwards.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import net.Codec;

public final class AppConfig {
	private static boolean logEnabled = true;
	private static boolean debugMode = false;
	private static boolean cacheEnabled = true;

	private static String channel;

	public static String getChannel(Context context) {
		// A null or empty lookup result is not kept, so the lookup is retried on the next call.
		if (TextUtils.isEmpty(channel)) {
			channel = Codec.getMetaData(context, "BMOB_CHANNEL");
		}
		return channel;
	}

	public static void init() {

	}

	public static void setLogEnabled(boolean isEnable) {
		logEnabled = isEnable;
	}

	public static boolean isLogEnabled() {
		return logEnabled;
	}

	public static void setDebugMode(boolean isEnable) {
		debugMode = isEnable;
	}

	public static boolean isDebugMode() {
		return debugMode;
	}

	public static void setCacheEnabled(boolean isEnable) {
		cacheEnabled = isEnable;
	}

	public static boolean isCacheEnabled() {
		return cacheEnabled;
	}
}

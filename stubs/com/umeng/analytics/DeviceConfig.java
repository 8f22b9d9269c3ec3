/* Stand-in for the Umeng analytics SDK: its device and manifest reader. */
package com.umeng.analytics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import net.Codec;

/** Reads the app key and channel from the manifest's meta-data and whether Wi-Fi is the active network. */
public final class DeviceConfig {

    private DeviceConfig() {
    }

    /** The app key, meta-data UMENG_APPKEY; null when the manifest has none. */
    public static String getAppkey(Context context) {
        return Codec.getMetaData(context, "UMENG_APPKEY");
    }

    /** The channel, meta-data UMENG_CHANNEL; null when the manifest has none. */
    public static String getChannel(Context context) {
        return Codec.getMetaData(context, "UMENG_CHANNEL");
    }

    /** True when the active network is connected Wi-Fi. */
    public static boolean isWifiConnected(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        } catch (RuntimeException e) {
            return false;
        }
    }
}

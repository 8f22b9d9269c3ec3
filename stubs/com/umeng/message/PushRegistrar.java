/* Stand-in for the Umeng push SDK: its push core, which AgooSettings calls. */
package com.umeng.message;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import org.android.agoo.push.BaseRegistrar;

/**
 * Starting push registers the device through the tree's agoo registrar, with the app key and message secret
 * from the manifest (meta-data UMENG_APPKEY, UMENG_MESSAGE_SECRET). It extends the registrar because
 * register is protected.
 */
public class PushRegistrar extends BaseRegistrar {

    private static volatile boolean logEnabled;

    /** Starts push for the app: AgooSettings.enableAgoo calls this. */
    public static void start(Context context) {
        if (logEnabled) {
            Log.d("PushCore", "register " + context.getPackageName());
        }
        register(context, metaData(context, "UMENG_APPKEY"), metaData(context, "UMENG_MESSAGE_SECRET"), "android");
    }

    /** Turns the push core's log on: AgooSettings.setLogEnabled calls this. */
    public static void enableLog() {
        logEnabled = true;
    }

    private static String metaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

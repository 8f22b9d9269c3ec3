/* Stand-in for the Umeng push SDK: its push core, which AgooSettings calls. */
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import org.android.agoo.push.BaseRegistrar;

import net.Codec;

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
        register(context, Codec.getMetaData(context, "UMENG_APPKEY"), Codec.getMetaData(context, "UMENG_MESSAGE_SECRET"), "android");
    }

    /** Turns the push core's log on: AgooSettings.setLogEnabled calls this. */
    public static void enableLog() {
        logEnabled = true;
    }
}

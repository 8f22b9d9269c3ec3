/* Stand-in for the Umeng push SDK: its device-info setup, which BaseRegistrar calls. */
package com.umeng.message;

import android.content.Context;
import android.os.Build;

/** Records the device facts a registration carries in the agoo preferences. */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static void save(Context context) {
        org.android.agoo.client.AgooPreferences.getPreferences(context).edit()
                .putString("device_model", Build.MODEL)
                .putString("device_os", "Android " + Build.VERSION.RELEASE)
                .commit();
    }
}

/* Stand-in for the Umeng push SDK: its device-info setup, under the alias BaseRegistrar calls (com.umeng.message.b.n_2). */
package com.umeng.message.b;

import android.content.Context;
import android.os.Build;

/** Records the device facts a registration carries in the agoo preferences. */
public final class n_2 {

    private n_2() {
    }

    public static void a(Context context) {
        org.android.agoo.client.AgooPreferences.getPreferences(context).edit()
                .putString("device_model", Build.MODEL)
                .putString("device_os", "Android " + Build.VERSION.RELEASE)
                .commit();
    }
}

/* Stand-in for the Umeng analytics SDK: its report-policy store, which AnalyticsConfig.getReportPolicy reads (com.umeng.a.o). */
package com.umeng.a;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The policy the server would hand out, kept in the app's preferences ("umeng_report_policy": int "policy",
 * long-as-int "interval" in ms). With no server nothing changes them; the default sends at once.
 */
public final class o {

    public static final int REALTIME = 0;
    public static final int BATCH_AT_LAUNCH = 1;
    public static final int BATCH_BY_INTERVAL = 2;
    public static final int BATCH_BY_SIZE = 3;
    public static final int DAILY = 4;
    public static final int WIFI_ONLY = 5;

    private final SharedPreferences preferences;

    private o(Context context) {
        this.preferences = context.getSharedPreferences("umeng_report_policy", Context.MODE_PRIVATE);
    }

    public static o a(Context context) {
        return new o(context.getApplicationContext() == null ? context : context.getApplicationContext());
    }

    /** {policy, interval}: the interval is in ms for BATCH_BY_INTERVAL, a count for BATCH_BY_SIZE. */
    public int[] a() {
        return new int[] {preferences.getInt("policy", REALTIME), preferences.getInt("interval", 0)};
    }
}

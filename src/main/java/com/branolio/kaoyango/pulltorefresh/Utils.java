/*
 * Holds the library's log tag and a helper that logs a warning naming a deprecated attribute and
 * its replacement.
 */
package com.branolio.kaoyango.pulltorefresh;

import android.util.Log;

public class Utils {
    static final String LOG_TAG = "PullToRefresh";

    public static void warnDeprecation(String depreacted, String replacement) {
        Log.w(LOG_TAG, "You're using the deprecated " + depreacted + " attr, please switch over to " + replacement);
    }
}

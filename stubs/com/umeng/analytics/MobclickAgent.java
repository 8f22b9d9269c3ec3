/* Stand-in for the Umeng analytics SDK: its page-session agent (com.umeng.analytics.MobclickAgent). */
package com.umeng.analytics;

import android.content.Context;

import com.umeng.a.AnalyticsAgent;

/** Screens report pause and resume for session statistics; the tree's analytics core (AnalyticsAgent) keeps and reports them. */
public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onPause(Context context) {
        AnalyticsAgent.onPause(context);
    }

    public static void onResume(Context context) {
        AnalyticsAgent.onResume(context);
    }
}

/* Stand-in for the Umeng analytics SDK: its page-session agent, under the alias the app calls (com.umeng.a.b_2). */
package com.umeng.a;

import android.content.Context;

/** Screens report pause and resume for session statistics; with no analytics server they only keep a count. */
public final class b_2 {

    private static int resumedScreens;

    private b_2() {
    }

    /** On pause. */
    public static synchronized void a(Context context) {
        resumedScreens = Math.max(0, resumedScreens - 1);
    }

    /** On resume. */
    public static synchronized void b(Context context) {
        resumedScreens++;
    }
}

/* Stand-in for the Umeng analytics SDK: its page-session agent, under the alias the app calls (com.umeng.a.b_2). */
package com.umeng.a;

import android.content.Context;

/** Screens report pause and resume for session statistics; the tree's analytics core (j_2) keeps and reports them. */
public final class b_2 {

    private b_2() {
    }

    /** On pause. */
    public static void a(Context context) {
        j_2.onPause(context);
    }

    /** On resume. */
    public static void b(Context context) {
        j_2.onResume(context);
    }
}

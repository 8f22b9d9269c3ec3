/* Stand-in for the Bmob backend SDK: its entry point. */
package cn.bmob.v3;

import android.content.Context;

/** Binds the in-process store to the application; there is no server, so the application key is not used. */
public final class Bmob {

    private Bmob() {
    }

    public static void initialize(Context context, String applicationKey) {
        Store.bind(context);
    }
}

/*
 * Starts a new thread running BindServiceTask, but only for a non-null context that has a package
 * name; any Throwable is swallowed, so callers never see a failure.
 */
package org.android.agoo.push;

import android.content.Context;
import android.text.TextUtils;

public class BackgroundStarter {

    static String TAG = BackgroundStarter.class.getSimpleName();

    public static void startBindService(Context context) {
        try {
            if( context != null&&!TextUtils.isEmpty(context.getPackageName()) ) {
                new Thread(new BindServiceTask(context)).start();
            }
        } catch (Throwable e) {
        }
    }

}

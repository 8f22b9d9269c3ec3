/* Stand-in for the ShareSDK social sharing SDK: its entry point. */
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Hands out one Platform per name; a new application (app run or test) starts with fresh platforms. */
public final class ShareSDK {

    private static Context app;
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    private ShareSDK() {
    }

    public static void initSDK(Context context) {
        bind(context);
    }

    public static synchronized Platform getPlatform(Context context, String name) {
        bind(context);
        return PLATFORMS.computeIfAbsent(name, Platform::new);
    }

    private static synchronized void bind(Context context) {
        Context application = context.getApplicationContext() == null ? context : context.getApplicationContext();
        if (application != app) {
            app = application;
            PLATFORMS.clear();
        }
    }
}

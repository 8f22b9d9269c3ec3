/* Stand-in for the Umeng push SDK: the push switch. */
package com.umeng.message;

import android.content.Context;

/** No push server is reached; the agent only remembers, per app run, whether push was switched on. */
public final class PushAgent {

    private static PushAgent instance;
    private final Context app;
    private boolean enabled;
    private boolean debugMode;

    private PushAgent(Context app) {
        this.app = app;
    }

    public static synchronized PushAgent getInstance(Context context) {
        Context application = context.getApplicationContext() == null ? context : context.getApplicationContext();
        if (instance == null || instance.app != application) {
            instance = new PushAgent(application);
        }
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void enable() {
        enabled = true;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /** Marks an app start for push statistics; with no server there is nothing to send. */
    public void onAppStart() {
    }
}

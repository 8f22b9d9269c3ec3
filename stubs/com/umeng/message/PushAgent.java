/* Stand-in for the Umeng push SDK: the push switch. */
package com.umeng.message;

import android.content.Context;

import org.android.agoo.client.AgooPreferences;
import org.android.agoo.push.AgooSettings;
import org.android.agoo.push.BackgroundStarter;

/** Hands the switch on to the tree's agoo registration; no push server is reached. */
public final class PushAgent {

    private static PushAgent instance;
    private final Context app;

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
        return AgooPreferences.isEnabled(app);
    }

    public void enable() {
        AgooSettings.enableAgoo(app, false, false);
    }

    public void setDebugMode(boolean debugMode) {
        AgooSettings.setLogEnabled(debugMode);
    }

    /** Marks an app start: binds the agoo service of this app. */
    public void onAppStart() {
        BackgroundStarter.startBindService(app);
    }
}

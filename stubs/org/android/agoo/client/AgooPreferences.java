/* Stand-in for the agoo push SDK's settings and command helper, used by org.android.agoo.push and the Umeng push stand-ins. */
package org.android.agoo.client;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public final class AgooPreferences {

    /** Action of the package-scoped push command broadcast, after the package name. */
    public static final String COMMAND_ACTION_SUFFIX = ".intent.action.AGOO_COMMAND";
    /** Extra of that broadcast naming the command. */
    public static final String EXTRA_COMMAND = "command";

    private static final String PREFS = "agoo_settings";
    private static final String DEVICE_TOKEN = "device_token";
    private static final String ENABLED = "agoo_enabled";
    private static final String APP_KEY = "app_key";
    private static final String APP_SECRET = "app_secret";
    private static final String DEVICE_TYPE = "device_type";
    private static final String REGISTER_TIME = "register_time";

    private AgooPreferences() {
    }

    /** The agoo preferences (also AGOO_MTOP_DOMAIN and agoo_security_mode). */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Keeps the device token given to the SDK. */
    public static void setDeviceToken(Context context, String token) {
        getPreferences(context).edit().putString(DEVICE_TOKEN, token).commit();
    }

    /** Switches push on or off. */
    public static void setEnabled(Context context, boolean enable) {
        getPreferences(context).edit().putBoolean(ENABLED, enable).commit();
    }

    /** Whether push was switched on. */
    public static boolean isEnabled(Context context) {
        return getPreferences(context).getBoolean(ENABLED, false);
    }

    /** The broadcast that carries a push command inside the app's own package. */
    public static Intent getCommandIntent(Context context, String command) {
        Intent intent = new Intent(context.getPackageName() + COMMAND_ACTION_SUFFIX);
        intent.putExtra(EXTRA_COMMAND, command);
        return intent;
    }

    /** Forgets an earlier registration attempt before a new one. */
    public static void resetRegistration(Context context) {
        getPreferences(context).edit().remove(REGISTER_TIME).commit();
    }

    /** Keeps the credentials of a registration; a new app key drops the old device token. */
    public static void setRegistrationInfo(Context context, String appkey, String secret, String deviceType) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        String old = preferences.getString(APP_KEY, null);
        if (old != null && !old.equals(appkey)) {
            editor.remove(DEVICE_TOKEN);
        }
        editor.putString(APP_KEY, appkey).putString(APP_SECRET, secret).putString(DEVICE_TYPE, deviceType).commit();
    }

    /**
     * Starts the registration. With no push server the device token is issued here, once per install, as
     * the server's reply would give it.
     */
    public static void startRegistration(Context context) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit().putLong(REGISTER_TIME, System.currentTimeMillis());
        if (preferences.getString(DEVICE_TOKEN, null) == null) {
            editor.putString(DEVICE_TOKEN, UUID.randomUUID().toString().replace("-", ""));
        }
        editor.commit();
    }

    /** The device token, or null before registration. */
    public static String getDeviceToken(Context context) {
        return getPreferences(context).getString(DEVICE_TOKEN, null);
    }
}

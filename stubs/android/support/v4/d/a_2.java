/*
 * Stand-in for two obfuscated vendor classes that share this alias (android.support.v4.d.a_2; not support-v4):
 * the agoo push SDK's settings and command helper (statics, used by org.android.agoo.push) and the Bmob SDK's
 * JSON POST request (constructor, used by app.net.FileUploader and served by RequestManager).
 */
package android.support.v4.d;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

import org.json.JSONObject;

public class a_2 {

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

    private final Context context;
    private final String url;
    private final JSONObject params;

    /** A Bmob JSON POST of params to url. */
    public a_2(Context context, String url, JSONObject params) {
        this.context = context;
        this.url = url;
        this.params = params;
    }

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }

    public JSONObject getParams() {
        return params;
    }

    /** The agoo preferences (also AGOO_MTOP_DOMAIN and agoo_security_mode). */
    public static SharedPreferences g(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Keeps the device token given to the SDK. */
    public static void a(Context context, String token) {
        g(context).edit().putString(DEVICE_TOKEN, token).commit();
    }

    /** Switches push on or off. */
    public static void b(Context context, boolean enable) {
        g(context).edit().putBoolean(ENABLED, enable).commit();
    }

    /** Whether push was switched on. */
    public static boolean isEnabled(Context context) {
        return g(context).getBoolean(ENABLED, false);
    }

    /** The broadcast that carries a push command inside the app's own package. */
    public static Intent c(Context context, String command) {
        Intent intent = new Intent(context.getPackageName() + COMMAND_ACTION_SUFFIX);
        intent.putExtra(EXTRA_COMMAND, command);
        return intent;
    }

    /** Forgets an earlier registration attempt before a new one. */
    public static void j(Context context) {
        g(context).edit().remove(REGISTER_TIME).commit();
    }

    /** Keeps the credentials of a registration; a new app key drops the old device token. */
    public static void a(Context context, String appkey, String secret, String deviceType) {
        SharedPreferences preferences = g(context);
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
    public static void s(Context context) {
        SharedPreferences preferences = g(context);
        SharedPreferences.Editor editor = preferences.edit().putLong(REGISTER_TIME, System.currentTimeMillis());
        if (preferences.getString(DEVICE_TOKEN, null) == null) {
            editor.putString(DEVICE_TOKEN, UUID.randomUUID().toString().replace("-", ""));
        }
        editor.commit();
    }

    /** The device token, or null before registration. */
    public static String p(Context context) {
        return g(context).getString(DEVICE_TOKEN, null);
    }
}

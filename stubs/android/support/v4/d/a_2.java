/*
 * Stand-in for an obfuscated vendor class under this alias (android.support.v4.d.a_2; not support-v4): the Bmob
 * SDK's JSON POST request (constructor, used by app.net.FileUploader and served by RequestManager).
 */
package android.support.v4.d;

import android.content.Context;

import org.json.JSONObject;

public class a_2 {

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
}

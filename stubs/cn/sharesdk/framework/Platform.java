/* Stand-in for the ShareSDK social sharing SDK: one sign-in/share service (Weibo, QZone, Renren). */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * No service is reached: authorize signs in at once and share succeeds. The outcome goes to the listener set
 * when the callback runs on the main looper, since the app sets it just after calling authorize.
 */
public class Platform {

    private static final int ACTION_AUTHORIZE = 1;
    private static final int ACTION_SHARE = 9;
    private final String name;
    private boolean valid;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    /** True while an account is authorized. */
    public boolean isValid() {
        return valid;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        valid = true;
        complete(ACTION_AUTHORIZE, new HashMap<>());
    }

    public void removeAccount() {
        valid = false;
    }

    /** Succeeds with the shared fields as the result. */
    public void share(ShareParams params) {
        complete(ACTION_SHARE, new HashMap<>(params.fields));
    }

    private void complete(final int action, final HashMap<String, Object> result) {
        result.put("platform", name);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onComplete(this, action, result);
            }
        });
    }

    /** The fields of one share; each platform's nested ShareParams extends it. */
    public static class ShareParams {

        final HashMap<String, Object> fields = new HashMap<>();

        public void setText(String text) {
            fields.put("text", text);
        }

        public void setTitle(String title) {
            fields.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            fields.put("titleUrl", titleUrl);
        }

        public void setSite(String site) {
            fields.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            fields.put("siteUrl", siteUrl);
        }

        public void setComment(String comment) {
            fields.put("comment", comment);
        }
    }
}

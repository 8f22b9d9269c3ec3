/* Stand-in for the ShareSDK social sharing SDK: outcome of an authorization or share. */
package cn.sharesdk.framework;

import java.util.HashMap;

/** An interface because the app's listeners implement it; called on the main looper. */
public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable error);

    void onCancel(Platform platform, int action);
}

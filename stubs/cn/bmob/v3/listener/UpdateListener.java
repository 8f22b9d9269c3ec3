/* Stand-in for the Bmob backend SDK: result of an update or batch update. */
package cn.bmob.v3.listener;

/** An interface because the app's listeners implement it; called on the main looper. */
public interface UpdateListener {

    void onSuccess();

    void onFailure(int code, String message);
}

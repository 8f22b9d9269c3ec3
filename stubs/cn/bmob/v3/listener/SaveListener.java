/* Stand-in for the Bmob backend SDK: result of a save, sign-up or login. */
package cn.bmob.v3.listener;

/** An interface because the app's listeners implement it; called on the main looper. */
public interface SaveListener {

    void onSuccess();

    void onFailure(int code, String message);
}

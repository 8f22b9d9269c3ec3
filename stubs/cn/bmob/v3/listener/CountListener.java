/* Stand-in for the Bmob backend SDK: result of a count query. */
package cn.bmob.v3.listener;

/** An interface because the app's listeners implement it; called on the main looper. */
public interface CountListener {

    void onSuccess(int count);

    void onFailure(int code, String message);
}

/* Stand-in for the Bmob backend SDK: result of a delete. */
package cn.bmob.v3.listener;

/** An interface because the app's listeners implement it; called on the main looper. */
public interface DeleteListener {

    void onSuccess();

    void onFailure(int code, String message);
}

/* Stand-in for the Bmob backend SDK: progress and result of a file upload. */
package cn.bmob.v3.listener;

/** An interface because the app's listeners implement it; called on the main looper. */
public interface UploadFileListener {

    void onSuccess();

    void onProgress(Integer percent);

    void onFailure(int code, String message);
}

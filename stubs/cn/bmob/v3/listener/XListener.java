/* Stand-in for the Bmob SDK: the listener of its raw JSON requests (cn.bmob.v3.listener.XListener). */
package cn.bmob.v3.listener;

import com.google.gson.JsonElement;

/** The reply of one request, called on the main looper. */
public interface XListener {

    void onSuccess(JsonElement reply);

    void onFailure(int code, String message);
}

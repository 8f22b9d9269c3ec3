/* Stand-in for the Bmob SDK: its request queue for raw JSON requests (cn.bmob.v3.requestmanager.RequestManager). */
package cn.bmob.v3.requestmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.listener.XListener;

import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * Serves each request in process instead of over the network: the file service's paths (/7/files, /7/mkfile,
 * /7/bput) are answered by {@link FileService}; any other URL fails. The reply goes to the listener on the
 * main looper, never inline.
 */
public final class RequestManager {

    /** Code of a request the stand-in cannot serve. */
    public static final int NOT_SERVED = 9015;

    private final Context context;
    private android.support.v4.d.a_2 request;

    private RequestManager(Context context) {
        this.context = context;
    }

    public static RequestManager getInstance(Context context) {
        return new RequestManager(context);
    }

    public RequestManager withRequest(android.support.v4.d.a_2 request) {
        this.request = request;
        return this;
    }

    public void execute(final XListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (request == null) {
            main.post(() -> listener.onFailure(NOT_SERVED, "no request"));
            return;
        }
        try {
            Context from = request.getContext() != null ? request.getContext() : context;
            Map<String, Object> reply = FileService.serve(from, request.getUrl(), request.getParams());
            final JsonElement node = new Gson().toJsonTree(reply);
            main.post(() -> listener.onSuccess(node));
        } catch (FileService.RequestException e) {
            final int code = e.code;
            final String message = e.getMessage();
            main.post(() -> listener.onFailure(code, message));
        }
    }
}

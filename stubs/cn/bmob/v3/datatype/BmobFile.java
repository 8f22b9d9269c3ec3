/* Stand-in for the Bmob backend SDK: a file kept by the backend and served by URL. */
package cn.bmob.v3.datatype;

import android.content.Context;

import app.net.FileUploader;
import cn.bmob.v3.listener.UploadFileListener;
import cn.bmob.v3.listener.XListener;

import java.io.File;
import java.io.Serializable;

import com.google.gson.JsonElement;

/**
 * The backend keeps uploaded bytes in the app's files dir and gives them a file:// URL, which image
 * loaders open like any other URL. Serializable because it is a field of stored models.
 */
public class BmobFile implements Serializable {

    private static final long serialVersionUID = 1L;
    private final File file;
    private String url;

    public BmobFile(File file) {
        this.file = file;
    }

    /** Uploads through the tree's chunked uploader (app.net.FileUploader); replies come on the main looper. */
    public void upload(Context context, final UploadFileListener listener) {
        new FileUploader(context, file, new XListener() {
            @Override
            public void onSuccess(JsonElement reply) {
                url = reply.getAsJsonObject().get("url").getAsString();
                listener.onProgress(100);
                listener.onSuccess();
            }

            @Override
            public void onFailure(int code, String message) {
                listener.onFailure(code, message);
            }
        }).createFile();
    }

    /** Null until the upload succeeded. */
    public String getFileUrl() {
        return url;
    }
}

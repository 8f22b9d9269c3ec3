/* Stand-in for the Bmob backend SDK: a file kept by the backend and served by URL. */
package cn.bmob.v3.datatype;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.listener.UploadFileListener;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.UUID;

/**
 * Upload copies the bytes into the app's files dir (where the backend would keep them) and gives the copy a
 * file:// URL, which image loaders open like any other URL. Serializable because it is a field of stored models.
 */
public class BmobFile implements Serializable {

    private static final long serialVersionUID = 1L;
    private final File file;
    private String url;

    public BmobFile(File file) {
        this.file = file;
    }

    /** Reports 100% then success, or failure when the file cannot be read; always on the main looper. */
    public void upload(Context context, final UploadFileListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            File dir = new File(context.getFilesDir(), "bmob-files");
            dir.mkdirs();
            File stored = new File(dir, UUID.randomUUID().toString().replace("-", "") + "_" + file.getName());
            Files.copy(file.toPath(), stored.toPath());
            url = "file://" + stored.getAbsolutePath();
            main.post(() -> {
                listener.onProgress(100);
                listener.onSuccess();
            });
        } catch (IOException | RuntimeException e) {
            final String message = "upload failed: " + e;
            main.post(() -> listener.onFailure(9016, message));
        }
    }

    /** Null until the upload succeeded. */
    public String getFileUrl() {
        return url;
    }
}

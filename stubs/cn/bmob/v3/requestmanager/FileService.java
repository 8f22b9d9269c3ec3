/* Stand-in for the Bmob file service's upload endpoints (one-shot and chunked), answered in process for RequestManager. */
package cn.bmob.v3.requestmanager;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Keeps uploaded bytes under the app's files dir ("bmob-files", as BmobFile does) and gives the finished file a
 * file:// URL. A chunked upload starts with mkfile (first chunk, filename, filesize) and goes on with bput (ctx,
 * offset, chunk); while bytes are missing the reply is {"file":false,"ctx":…,"offset":<bytes held>}, and the
 * last reply is {"file":true,"filename":…,"url":…}.
 */
final class FileService {

    private static final Map<String, Upload> UPLOADS = new HashMap<String, Upload>();

    /** A failed request with the Bmob error code. */
    static final class RequestException extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        RequestException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class Upload {
        final File part;
        final String name;
        final long size;
        long received;

        Upload(File part, String name, long size) {
            this.part = part;
            this.name = name;
            this.size = size;
        }
    }

    private FileService() {
    }

    static synchronized Map<String, Object> serve(Context context, String url, JSONObject params)
            throws RequestException {
        JSONObject data = params == null ? null : params.optJSONObject("data");
        if (url == null || data == null) {
            throw new RequestException(RequestManager.NOT_SERVED, "bad request");
        }
        byte[] chunk = Base64.decode(data.optString("file", ""), Base64.DEFAULT);
        try {
            if (url.endsWith("/7/files") || url.endsWith("/7/mkfile")) {
                String name = data.optString("filename", "file");
                Upload upload = new Upload(new File(dir(context), UUID.randomUUID().toString().replace("-", "") + "_"
                        + name), name, data.optLong("filesize", chunk.length));
                String ctx = UUID.randomUUID().toString();
                UPLOADS.put(ctx, upload);
                return write(ctx, upload, 0, chunk);
            }
            if (url.endsWith("/7/bput")) {
                String ctx = data.optString("ctx");
                Upload upload = UPLOADS.get(ctx);
                long offset = data.optLong("offset", -1);
                if (upload == null || offset < 0 || offset > upload.received) {
                    throw new RequestException(RequestManager.NOT_SERVED, "unknown upload or offset");
                }
                return write(ctx, upload, offset, chunk);
            }
        } catch (IOException e) {
            throw new RequestException(RequestManager.NOT_SERVED, "upload failed: " + e);
        }
        throw new RequestException(RequestManager.NOT_SERVED, "not served: " + url);
    }

    private static Map<String, Object> write(String ctx, Upload upload, long offset, byte[] chunk) throws IOException {
        try (RandomAccessFile out = new RandomAccessFile(upload.part, "rw")) {
            out.seek(offset);
            out.write(chunk);
        }
        upload.received = Math.max(upload.received, offset + chunk.length);
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        if (upload.received < upload.size) {
            reply.put("file", false);
            reply.put("ctx", ctx);
            reply.put("offset", upload.received);
            return reply;
        }
        UPLOADS.remove(ctx);
        reply.put("file", true);
        reply.put("filename", upload.name);
        reply.put("url", "file://" + upload.part.getAbsolutePath());
        return reply;
    }

    private static File dir(Context context) {
        File dir = new File(context.getFilesDir(), "bmob-files");
        dir.mkdirs();
        return dir;
    }
}

/*
 * Uploads a file as Base64 inside a JSON body, either in one request or in chunks of BUFFER_SIZE
 * bytes. uploadFile sends the whole file and reports through ForwardListener. createFile sends the
 * first chunk together with the file's name and size. CreateFileListener and BputListener then
 * post ctx and offset to handler, and its UploadCallback reads the next chunk and calls
 * uploadChunk. This loop repeats until a reply no longer has file set to false. The handler binds
 * to the looper of the thread that constructs the uploader.
 */
package app.net;

import android.content.Context;
import android.os.Handler;

import cn.bmob.v3.listener.XListener;
import cn.bmob.v3.requestmanager.RequestManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

import net.Codec;

import org.json.JSONException;
import org.json.JSONObject;

public final class FileUploader {
	/**
	 * Chunk size in bytes (256 * 1024 = 262144); it is public and mutable, and UploadCallback
	 * reads it for every chunk after the first.
	 */
	public static int BUFFER_SIZE = 256 * 1024;
	XListener listener;
	private RequestManager task;
	private android.support.v4.d.a_2 request;
	private Context context;
	private File file;
	private RandomAccessFile accessFile;
	/**
	 * Message 0 carries a JSONObject with offset and ctx for the next chunk, and message 1 reports
	 * failure; UploadCallback handles both.
	 */
	Handler handler = new Handler(new UploadCallback(this));

	/**
	 * If the file cannot be opened the exception is only printed, which leaves accessFile, task
	 * and context null; readChunk then returns null.
	 */
	public FileUploader(Context context, File file, XListener listener) {
		try {
			this.file = file;
			this.listener = listener;
			this.accessFile = new RandomAccessFile(this.file, "r");
			this.task = RequestManager.getInstance(context);
			this.context = context;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads up to limit bytes from begin and clamps limit at end of file. For example, a
	 * 600000-byte file read at begin 524288 with limit 262144 gives 75712 bytes.
	 */
	private byte[] readChunk(long begin, int limit) throws IOException {
		if (this.accessFile == null)
			return null;
		long length = accessFile.length();
		if ((begin + limit) > length) {
			limit = (int) (length - begin);// 读取的最后一部分，直接读取length-begin
		}
		byte[] data = new byte[limit];// 开辟limit空间的字节数组
		int readSum = 0;
		int read;
		synchronized (data) {
			accessFile.seek(begin);
			// A read may return fewer bytes than asked for, so the loop keeps going until limit
			// bytes are in or read returns 0 or -1.
			do {
				read = accessFile.read(data, readSum, limit - readSum);
				if (read > 0) {
					readSum += read;
				} else {
					break;// end of file
				}
			} while (limit > readSum);
		}
		// If end of file came early, the array is shrunk to the number of bytes actually read.
		if (readSum != data.length) {
			// round to fit
			if (readSum < 0) {
				throw new IllegalArgumentException(new StringBuilder(
						String.valueOf(0)).append(" > ").append(readSum)
						.toString());
			}
			byte[] rounded = new byte[readSum];
			System.arraycopy(data, 0, rounded, 0, Math.min(data.length, readSum));
			data = rounded;
		}
		return data;
	}

	public final String readBase64Chunk(long begin, long limit)
			throws IOException {
		byte[] bytes = readChunk(begin, (int) limit);
		String l = "begin: " + begin + " end: " + limit + " data: "
				+ bytes.length;
		ErrorCodes.getTimeoutCode();
		return Codec.encodeBase64(bytes);
	}

	/**
	 * Sends the whole file in one request. Any exception while reading or building the body posts
	 * message 1, so the failure reaches the listener through the handler.
	 */
	public final void uploadFile() {
		try {
			String base64 = readBase64Chunk(0l, file.length());
			JSONObject param = new JSONObject();
			JSONObject client = new JSONObject();
			client.put("caller", "Android");
			JSONObject ex = new JSONObject();
			ex.put("uuid", UUID.randomUUID().toString());
			client.put("ex", ex);
			param.put("client", client);
			JSONObject data = new JSONObject();
			data.put("file", base64);
			data.put("filename", file.getName());
			data.put("filesize", file.length());
			param.put("data", data);
			param.put("v", "v3.1.8");
			param.put("c", "Fack");
			request = new android.support.v4.d.a_2(
					this.context, "http://file.bmob.cn/7/files", param);
			task = RequestManager.getInstance(this.context)
			.withRequest(request);
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(1);
			return;
		}
		task.execute(new ForwardListener(this));
	}

	/**
	 * Sends one chunk with the server's ctx and offset, and a BputListener receives the reply.
	 * JSON errors are thrown to the caller; UploadCallback turns them into message 1.
	 */
	public final void uploadChunk(String base64, int offset, String ctx,
			XListener listener) throws JSONException {
		JSONObject param = new JSONObject();
		JSONObject client = new JSONObject();
		client.put("caller", "Android");
		JSONObject ex = new JSONObject();
		ex.put("uuid", UUID.randomUUID().toString());
		client.put("ex", ex);
		param.put("client", client);
		JSONObject data = new JSONObject();
		data.put("file", base64);
		data.put("ctx", ctx);
		data.put("offset", offset);
		param.put("data", data);
		param.put("v", "v3.1.8");
		param.put("c", "Fack");
		request = new android.support.v4.d.a_2(
				this.context, "http://file.bmob.cn/7/bput", param);
		task = RequestManager.getInstance(context).withRequest(request);
		task.execute(new BputListener(this, listener, offset, ctx));
	}

	/**
	 * Starts a chunked upload by sending the first BUFFER_SIZE bytes, or the whole file if it is
	 * smaller, with its name and total size.
	 */
	public final void createFile() {
		try {
			String base64 = this
					.readBase64Chunk(0l, BUFFER_SIZE);
			JSONObject param = new JSONObject();
			JSONObject client = new JSONObject();
			client.put("caller", "Android");
			JSONObject ex = new JSONObject();
			ex.put("uuid", UUID.randomUUID().toString());
			client.put("ex", ex);
			param.put("client", client);
			JSONObject data = new JSONObject();
			data.put("file", base64);
			data.put("filename", file.getName());
			data.put("filesize", file.length());
			param.put("data", data);
			param.put("v", "v3.1.8");
			param.put("c", "Fack");
			request = new android.support.v4.d.a_2(
					this.context, "http://file.bmob.cn/7/mkfile", param);
			task = RequestManager.getInstance(this.context)
			.withRequest(request);
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(1);
			return;
		}
		task.execute(new CreateFileListener(this));
	}
}

/*
 * Continues a chunked upload on the uploader's handler. Message 0 reads the BUFFER_SIZE chunk at
 * the given offset and sends it with the ctx. Message 1, also posted when that step throws,
 * reports code 898 to the listener.
 */
package app.net;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

final class UploadCallback implements Handler.Callback {
	private FileUploader owner;

	UploadCallback(FileUploader owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			JSONObject json = (JSONObject) msg.obj;
			try {
				String base64 = owner.readBase64Chunk(json.optInt("offset"),
						FileUploader.BUFFER_SIZE);
				owner.uploadChunk(base64, json.optInt("offset"),
						json.optString("ctx"), owner.listener);
			} catch (Exception e) {
				e.printStackTrace();
				owner.handler.sendEmptyMessage(1);
			}
			break;

		case 1:
			owner.listener.onFailure(898, "upload fail.");
			break;
		}
		return false;
	}

}

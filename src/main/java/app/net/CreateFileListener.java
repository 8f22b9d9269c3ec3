/*
 * Handles the reply to the first-chunk request made by FileUploader.createFile. A failure goes to
 * the owner's listener if one is set. A reply with file false posts message 0 with the returned
 * ctx and offset, which starts the chunk loop. Any other reply goes to the listener as the
 * finished upload.
 */
package app.net;

import org.json.JSONException;
import org.json.JSONObject;

import android.os.Message;

import cn.bmob.v3.listener.XListener;

import com.google.gson.JsonElement;

final class CreateFileListener implements XListener {
	private FileUploader owner;

	CreateFileListener(FileUploader owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onFailure(int code, String message) {
		if (owner.listener != null) {
			owner.listener.onFailure(code, message);
		}
	}

	@Override
	public final void onSuccess(JsonElement reply) {
		if ("false".equals(reply.getAsJsonObject().get("file")
				.toString())) {
			String ctx = reply.getAsJsonObject().get("ctx").getAsString();
			int offset = reply
					.getAsJsonObject().get("offset").getAsInt();
			try {
				JSONObject json = new JSONObject();
				json.put("offset", offset);
				json.put("ctx", ctx);
				Message msg = Message.obtain(owner.handler, 0, json);
				owner.handler.sendMessage(msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			owner.listener.onSuccess(reply);
		}
	}

}

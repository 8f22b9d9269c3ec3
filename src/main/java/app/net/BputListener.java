/*
 * Handles the server reply for one uploaded chunk and decides the next step of a chunked upload. A
 * reply whose file field is false carries the ctx and offset to continue from, and these are
 * posted to the owner's handler as message 0. Any other reply is treated as final and goes to the
 * wrapped listener. A failure posts message 1 with this chunk's own offset and ctx.
 */
package app.net;

import org.json.JSONException;
import org.json.JSONObject;

import android.os.Message;

import cn.bmob.v3.listener.XListener;

import com.google.gson.JsonElement;

final class BputListener implements XListener {
	private FileUploader owner;
	private final XListener listener;
	private final int offset;
	private final String ctx;

	BputListener(FileUploader owner, XListener listener, int offset, String ctx) {
		this.owner = owner;
		this.listener = listener;
		this.offset = offset;
		this.ctx = ctx;
	}

	@Override
	public final void onFailure(int code, String message) {
		String msg = "这一片上传出错：" + message;
		ErrorCodes.getTimeoutCode();
		try {
			JSONObject json = new JSONObject();
			json.put("offset", this.offset);
			json.put("ctx", this.ctx);
			Message msg1 = Message.obtain(owner.handler, 1, json);
			owner.handler.sendMessage(msg1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onSuccess(JsonElement reply) {
		// toString on a JSON boolean false gives the bare text false; a string value would keep
		// its quotes and would not match.
		if ("false".equals(reply.getAsJsonObject().get(
				"file").toString())) {
			String ctx1 = reply.getAsJsonObject()
					.get("ctx").getAsString();
			int offset = reply.getAsJsonObject()
					.get("offset").getAsInt();
			try {
				JSONObject json = new JSONObject();
				json.put("offset", offset);
				json.put("ctx", ctx1);
				Message msg = Message.obtain(owner.handler, 0, json);
				owner.handler.sendMessage(msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			this.listener.onSuccess(reply);
		}
	}
}

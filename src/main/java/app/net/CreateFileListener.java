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
	public final void onFailure(int code, String arg1) {
		if (owner.listener != null) {
			owner.listener.onFailure(code, arg1);
		}
	}

	@Override
	public final void onSuccess(JsonElement arg0) {
		if ("false".equals(arg0.getAsJsonObject().get("file")
				.toString())) {
			String ctx = arg0.getAsJsonObject().get("ctx").getAsString();
			int offset = arg0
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
			owner.listener.onSuccess(arg0);
		}
	}

}

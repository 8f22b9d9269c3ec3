/*
 * Passes the one-shot upload's success and failure straight to the owning FileUploader's listener,
 * without changing the code, message or reply.
 */
package app.net;

import cn.bmob.v3.listener.XListener;

import com.google.gson.JsonElement;

final class ForwardListener implements XListener {
	private FileUploader owner;

	ForwardListener(FileUploader owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onFailure(int code, String message) {
		owner.listener.onFailure(code, message);
	}

	@Override
	public final void onSuccess(JsonElement reply) {
		owner.listener.onSuccess(reply);

	}

}

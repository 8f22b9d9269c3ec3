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
	public final void onFailure(int code, String arg1) {
		owner.listener.onFailure(code, arg1);
	}

	@Override
	public final void onSuccess(JsonElement arg0) {
		owner.listener.onSuccess(arg0);

	}

}

/*
 * Receives a Bmob query of private messages for MainActivity. A non-empty result is batch-updated
 * as read. Once that update succeeds, MarkMessagesReadListener saves the original messages locally
 * and changes the main icon. A query error only shows the network_failed toast.
 */
package com.branolio.kaoyango;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.listener.FindListener;

import com.branolio.kaoyango.social.bmob.model.PrivateMessage;
import com.branolio.kaoyango.social.util.StaticUtil;

import java.util.ArrayList;
import java.util.List;

final class PrivateMessageFindListener implements FindListener<PrivateMessage> {

	/**
	 * Package-visible so MarkMessagesReadListener can reach MainActivity through this listener.
	 */
	MainActivity mainActivity;

	PrivateMessageFindListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onError(int i, String s) {
		StaticUtil.showToast(mainActivity.getApplicationContext(),
				mainActivity.getString(R.string.network_failed));
	}

	@Override
	public final void onSuccess(List<PrivateMessage> privateMessages) {
		// An empty result makes no update request at all.
		if (privateMessages.size() > 0) {
			final List<BmobObject> messageList = new ArrayList<BmobObject>();
			final List<PrivateMessage> originalMessageList = new ArrayList<PrivateMessage>();
			for (PrivateMessage pm : privateMessages) {
				// Each update object carries only the objectId and ifRead set to 1. The complete
				// received objects go into a parallel list handed to the success callback.
				PrivateMessage privateMessage = new PrivateMessage();
				privateMessage.setObjectId(pm.getObjectId());
				privateMessage.setIfRead(PrivateMessage.IF_READ_YES);
				messageList.add(privateMessage);
				originalMessageList.add(pm);
			}
			new BmobObject().updateBatch(mainActivity.getApplicationContext(),
					messageList, new MarkMessagesReadListener(
							this, 
							mainActivity.getApplicationContext(),
							mainActivity.getString(R.string.network_failed),
							originalMessageList));
		}
	}
}

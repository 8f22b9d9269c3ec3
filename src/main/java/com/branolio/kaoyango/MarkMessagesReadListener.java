/*
 * Handles success of the batch read-mark. It stores the query's messages in the local database
 * through SetPrivateMessage, then asks MainActivity to change its icon. The context and failure
 * text go to MyUpdateListener.
 */
package com.branolio.kaoyango;

import android.content.Context;

import com.branolio.kaoyango.social.myinterface.implementation.SetPrivateMessage;
import com.branolio.kaoyango.social.util.MyUpdateListener;

import java.util.List;

final class MarkMessagesReadListener extends MyUpdateListener {

	/**
	 * Raw list of the original PrivateMessage objects, not the id-only update copies.
	 */
	private final List messages;
	private PrivateMessageFindListener listener;

	MarkMessagesReadListener(
			PrivateMessageFindListener listener,
			Context context, String failTip, List messages) {
		super(context, failTip);
		this.listener = listener;
		this.messages = messages;
	}

	@Override
	public final void onSuccess() {
		new SetPrivateMessage(listener.mainActivity
				.getApplicationContext()).addToDatabaseMessageGet(messages);
		listener.mainActivity.changeIconAfterGetNewMessage();
	}
}

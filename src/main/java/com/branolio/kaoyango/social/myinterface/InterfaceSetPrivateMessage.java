/*
 * Declares writes for the local private message store: saving received and sent messages, clearing
 * everything, and marking every received message read.
 */
package com.branolio.kaoyango.social.myinterface;

import com.branolio.kaoyango.social.bmob.model.PrivateMessage;

import java.util.List;

public interface InterfaceSetPrivateMessage {

	public void addToDatabaseMessageGet(PrivateMessage message);

	public void addToDatabaseMessageGet(List<PrivateMessage> message);

	public void addToDatabaseMessageSend(PrivateMessage message);

	public void deleteAllMessage();

	public void setAllMessageRead();

}

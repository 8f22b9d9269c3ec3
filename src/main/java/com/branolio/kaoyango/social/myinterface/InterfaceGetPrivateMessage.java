/*
 * Declares reads of locally stored private messages: whether any received message is still unread,
 * and one user's whole conversation.
 */
package com.branolio.kaoyango.social.myinterface;

import com.branolio.kaoyango.social.bmob.model.PrivateMessage;
import com.branolio.kaoyango.social.bmob.model.UserData;

import java.util.List;

/**
 *
 * 读取数据库私信表的所有PrivateMessageGet接口
 *
 */
public interface InterfaceGetPrivateMessage {

	public boolean ifHaveNotReadMessage();

	public List<PrivateMessage> getFromDatabase(UserData user);

}

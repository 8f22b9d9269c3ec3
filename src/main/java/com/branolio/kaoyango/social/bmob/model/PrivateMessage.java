/*
 * Bmob data object for a private message between two users. It holds the text, a time string and a
 * read flag.
 */
package com.branolio.kaoyango.social.bmob.model;

import cn.bmob.v3.BmobObject;

public class PrivateMessage extends BmobObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Message type codes 0 and 1. No field in this class stores a type.
	 */
	public static final int MESSAGE_TYPE_SEND = 0;
	public static final int MESSAGE_TYPE_GET = 1;

	/**
	 * Values for ifRead. Because an int starts at 0, a new message reads as IF_READ_NO until set.
	 */
	public static final int IF_READ_NO = 0;
	public static final int IF_READ_YES = 1;

	private UserData messageSender; // private message sender
	private UserData messageGetter; // private message getter
	private String content;
	/**
	 * Time is kept as a plain string, with no format enforced here.
	 */
	private String time;
	private int ifRead;

	public String getContent() {
		return content;
	}

	public int getIfRead() {
		return ifRead;
	}

	public UserData getMessageGetter() {
		return messageGetter;
	}

	public UserData getMessageSender() {
		return messageSender;
	}

	public String getTime() {
		return time;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setIfRead(int ifRead) {
		this.ifRead = ifRead;
	}

	public void setMessageGetter(UserData messageGetter) {
		this.messageGetter = messageGetter;
	}

	public void setMessageSender(UserData messageSender) {
		this.messageSender = messageSender;
	}

	public void setTime(String time) {
		this.time = time;
	}

	@Override
	public String toString() {
		// The debug string omits time and ifRead.
		return "PrivateMessage [messageSender=" + messageSender
				+ ", messageGetter=" + messageGetter + ", content=" + content
				+ "]";
	}

}

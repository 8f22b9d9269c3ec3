package com.branolio.kaoyango.social.model;

import com.branolio.kaoyango.social.bmob.model.UserData;

/**
 * One preview row read from the local message tables: the correspondent, and the content and time
 * of the last message with them. Not a Bmob object: it never leaves the device.
 */
public class PrivateMessageForDb {

	private String content;
	private UserData userData;
	private String time;

	public String getContent() {
		return content;
	}

	public UserData getUserData() {
		return userData;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setUserData(UserData userData) {
		this.userData = userData;
	}

}

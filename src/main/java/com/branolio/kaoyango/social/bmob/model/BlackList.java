/*
 * Bmob data object that pairs two users, badGuy and goodGuy. It holds only these two references,
 * with plain getters and setters.
 */
package com.branolio.kaoyango.social.bmob.model;

import cn.bmob.v3.BmobObject;

public class BlackList extends BmobObject{

	private static final long serialVersionUID = 1L;
	private UserData badGuy;
	private UserData goodGuy;

	
	public UserData getBadGuy() {
		return badGuy;
	}

	public UserData getGoodGuy() {
		return goodGuy;
	}

	public void setBadGuy(UserData badGuy) {
		this.badGuy = badGuy;
	}

	public void setGoodGuy(UserData goodGuy) {
		this.goodGuy = goodGuy;
	}

}

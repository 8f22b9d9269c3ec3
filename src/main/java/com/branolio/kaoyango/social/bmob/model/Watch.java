/*
 * Bmob data object linking a watcher user to a watchee user. It holds only these two references,
 * with plain getters and setters.
 */
package com.branolio.kaoyango.social.bmob.model;

import cn.bmob.v3.BmobObject;

public class Watch extends BmobObject {

	private static final long serialVersionUID = 1L;

	private UserData watchee;
	private UserData watcher;
	

	public UserData getWatchee() {
		return watchee;
	}
	public UserData getWatcher() {
		return watcher;
	}
	public void setWatchee(UserData watchee) {
		this.watchee = watchee;
	}
	public void setWatcher(UserData watcher) {
		this.watcher = watcher;
	}
	
	
}

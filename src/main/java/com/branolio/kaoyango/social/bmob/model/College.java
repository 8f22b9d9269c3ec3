package com.branolio.kaoyango.social.bmob.model;

import cn.bmob.v3.BmobObject;

/**
 * A college that a profile names as its undergraduate or graduate (aim) college.
 */
public class College extends BmobObject {

	private static final long serialVersionUID = 1L;

	private String name;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}

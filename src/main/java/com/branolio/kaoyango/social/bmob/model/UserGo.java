package com.branolio.kaoyango.social.bmob.model;

import cn.bmob.v3.BmobUser;

/**
 * The account behind a profile: a row of Bmob's user table (_User). Name, password and e-mail
 * come from BmobUser; the profile itself lives in UserData, which points here.
 */
public class UserGo extends BmobUser {

	private static final long serialVersionUID = 1L;

}

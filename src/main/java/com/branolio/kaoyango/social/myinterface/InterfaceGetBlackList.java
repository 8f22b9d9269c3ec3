/*
 * Declares read access to the local black_list table: every stored user object id, and a lookup of
 * one user's entry.
 */
package com.branolio.kaoyango.social.myinterface;

import com.branolio.kaoyango.social.bmob.model.BlackList;
import com.branolio.kaoyango.social.bmob.model.UserData;

import java.util.List;

/**
 * 这是查询数据库black_list黑名单表的接口。
 *
 */
public interface InterfaceGetBlackList {

	public List<String> getIdFromDb();

	public BlackList isInBlackList(UserData user);

}

/*
 * Declares reads of the local watch_list table: the watched users, their object ids, and a lookup
 * of one user's watch record.
 */
package com.branolio.kaoyango.social.myinterface;

import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.bmob.model.Watch;

import java.util.List;

/**
 * 
 * 用于读取本地数据库watch_list表的接口
 * 
 */
public interface InterfaceGetWatchee {

	public List<UserData> getWatcheesFromDb();

	public List<String> getIdFromDb();

	public Watch isInWatchList(UserData user);

}

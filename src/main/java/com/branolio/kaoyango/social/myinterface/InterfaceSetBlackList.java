/*
 * Declares writes to the local black_list table: adding one or many entries, removing one, and
 * clearing the table.
 */
package com.branolio.kaoyango.social.myinterface;

import com.branolio.kaoyango.social.bmob.model.BlackList;

import java.util.List;

/**
 * 
 * 对数据库black_list表的写入接口。
 *
 */
public interface InterfaceSetBlackList {

	public void addToDbBlackList(BlackList blackList);

	public void addToDbBlackList(List<BlackList> blackList);

	public void deleteFromDb(BlackList blackList);

	public void deleteAll();

}

/*
 * Declares writes to the local watch_list table: adding one or many watch records, removing one,
 * and clearing them all.
 */
package com.branolio.kaoyango.social.myinterface;

import com.branolio.kaoyango.social.bmob.model.Watch;

import java.util.List;

public interface InterfaceSetWatchee {

	public void addWatcheeToDb(Watch watch);

	public void addWatcheesToDb(List<Watch> watchList);

	public void deleteWatcheeFromDb(Watch watch);

	public void deleteAll();

}

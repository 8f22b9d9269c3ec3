package com.branolio.kaoyango.myinterface;

import com.branolio.kaoyango.extendedcalendarview.MyDay;
import com.branolio.kaoyango.util.database.DailyRecord;

import java.util.List;

/**
 * Reads daily records; months are zero-based like Calendar.MONTH.
 */
public interface InterfaceDailyRecordGetter {

	DailyRecord getDailyRecord(int recordID);

	List<MyDay> getDays(int month);
}

package com.branolio.kaoyango.myinterface;

import com.branolio.kaoyango.util.database.DailyRecord;

/**
 * Writes daily records; addDailyRecord returns the new record's id.
 */
public interface InterfaceDailyRecordSetter {

	void addDailyDiary(int dayId, String dairy);

	int addDailyRecord(DailyRecord dailyRecord);

	void upDateIfCompleteAll(int dayId, int ifCompleteAll);
}

package com.branolio.kaoyango.util.time;

import android.content.Context;

import com.branolio.kaoyango.util.mydate.KaoyanDate;

import java.util.Calendar;

/**
 * 从今天到考研时间的计时器
 */
public class TimeCounter {

	/**
	 * 计算从今天到考研日期的天数
	 * @param year 考研年
	 * @param month 考研月
	 * @param day 考研日
	 * @return 从今天到考研的天数
	 */
	public int countToToday(int year, int month, int day){
		// Hour, minute and second stay at the current time, so both calendars share a time of day
		// and the difference is whole days.
		Calendar todayCalendar = Calendar.getInstance();
		Calendar kaoyanCalendar = Calendar.getInstance();
		kaoyanCalendar.set(Calendar.YEAR, year);
		kaoyanCalendar.set(Calendar.MONTH, month);
		kaoyanCalendar.set(Calendar.DATE, day);
		
		long toDay = kaoyanCalendar.getTimeInMillis() - todayCalendar.getTimeInMillis();
		// Both calendars keep the current time of day, so the gap is whole days give or take a
		// summer-time hour, which rounding absorbs. A date in the past yields a negative count.
		return (int) Math.round(toDay / (24 * 60 * 60 * 1000.0));
	}
	
	/**
	 * 计算从今天到考研日期的天数
	 * @param context 上下文对象
	 * @return 从今天到考研天数
	 */
	public int countToToday(Context context){
		KaoyanDate kaoyanDate = new KaoyanDate(context);
		return countToToday(kaoyanDate.getYear(), kaoyanDate.getMonth(), kaoyanDate.getDay());
	}
}

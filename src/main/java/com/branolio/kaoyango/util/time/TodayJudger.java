/*
 * Tests whether a "year/month/day" string names the date on which the judger was built. The
 * constructor stores that date as zero-padded text, and judge compares each split part against it.
 */
package com.branolio.kaoyango.util.time;

import java.util.Calendar;

public class TodayJudger {
	
	Calendar calendar = Calendar.getInstance();
	String currentDay ;
	String currentMonth ;
	String currentYear ;
	
	/**
	 * 初始化数据
	 */
	public TodayJudger(){
		int temp = calendar.get(Calendar.DATE);
		//若日期为个位数则在其前添加一个0
		if(temp > 9){
			currentDay = temp + "";
		}else{
			currentDay = "0" + temp;
		}
		//若月份为个位数则在其前添加一个0
		temp = calendar.get(Calendar.MONTH);
		// Calendar.MONTH counts from 0, so March reads as 2 and is stored as "03".
		temp++;
		if(temp > 9){
			currentMonth = temp + "";
		}else{
			currentMonth = "0" +temp;
		}
		currentYear = calendar.get(Calendar.YEAR) + "";
	}

	/**
	 * 判断日期为今天
	 * @param date
	 * @return 如果日期为今天则返回true
	 */
	public boolean judge(String date) {
		// Input must be padded like the stored text: "2015/01/04" can match, "2015/1/4" never
		// does, and input with fewer than three parts throws an index error.
		String[] todayInfo = date.split("/");
		if(todayInfo[0].equals(currentYear) && todayInfo[2].equals(currentDay) 
				&& todayInfo[1].equals(currentMonth)){
			return true;
		}
		return false;
	}
	
	@Override
	public String toString() {
		return currentYear + " " + currentMonth + " " + currentDay;
	}
}

package com.branolio.kaoyango.util.database;

import com.branolio.kaoyango.extendedcalendarview.MyDay;

import java.util.ArrayList;
import java.util.List;

/**
 * One calendar day with its diary text and task lists; the no-argument constructor leaves the
 * diary empty and both lists empty, never null.
 */
public class DailyRecord {
	private MyDay myDay;
	private String diary;
	private List<Task> completedTasks;
	private List<Task> uncompletedTasks;

	public DailyRecord() {
		this.diary = "";
		this.myDay = new MyDay();
		this.completedTasks = new ArrayList<Task>();
		this.uncompletedTasks = new ArrayList<Task>();
	}
	
	/**
	 * Starts from the defaults, then replaces the day; a null day is stored as given.
	 */
	public DailyRecord(MyDay myDay) {
		this();
		this.myDay = myDay;
	}

	/**
	 * @return the completedTasks
	 */
	public List<Task> getCompletedTasks() {
		return completedTasks;
	}

	/**
	 * @return the day
	 */
	public MyDay getDay() {
		return myDay;
	}

	/**
	 * @return the diary
	 */
	public String getDiary() {
		return diary;
	}

	/**
	 * @return the uncompletedTasks
	 */
	public List<Task> getUncompletedTasks() {
		return uncompletedTasks;
	}

	/**
	 * @param completedTasks the completedTasks to set
	 */
	public void setCompletedTasks(List<Task> completedTasks) {
		// The list is stored as given, so later changes the caller makes to it are seen here too.
		this.completedTasks = completedTasks;
	}

	/**
	 * @param day the day to set
	 */
	public void setDay(MyDay day) {
		this.myDay = day;
	}

	/**
	 * @param diary the diary to set
	 */
	public void setDiary(String diary) {
		this.diary = diary;
	}

	/**
	 * @param uncompletedTasks the uncompletedTasks to set
	 */
	public void setUncompletedTasks(List<Task> uncompletedTasks) {
		this.uncompletedTasks = uncompletedTasks;
	}

}

/*
 * Holds one task with its text, its id and two 0/1 flags whose values match what is stored in the
 * task_list and task_record columns.
 */
package com.branolio.kaoyango.util.database;

public class Task {
	private String event;
	private int id;
	private int ifComplete;
	private int ifRemove;
	public static final int COMPLETE_NO = 0;
	public static final int COMPLETE_YES = 1;
	public static final int REMOVE_NO = 0;
	public static final int REMOVE_YES = 1;

	/**
	 * A new task starts with empty text, not complete and not removed; its id stays 0 until it is
	 * set from a database row.
	 */
	public Task() {
		this.event = "";
		this.ifComplete = COMPLETE_NO;
		this.ifRemove = REMOVE_NO;
	}

	/**
	 * @return the event
	 */
	public String getEvent() {
		return event;
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	public int getIfComplete() {
		return ifComplete;
	}

	public int getIfRemove() {
		return ifRemove;
	}

	/**
	 * @param event
	 *            the event to set
	 */
	public void setEvent(String event) {
		this.event = event;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	public void setIfComplete(int ifComplete) {
		this.ifComplete = ifComplete;
	}

	public void setIfRemove(int ifRemove) {
		this.ifRemove = ifRemove;
	}

	@Override
	public String toString() {
		// Returns the task text alone, so converting a Task to a string shows just that text.
		return event;
	}

}

package com.branolio.kaoyango.myinterface;

import com.branolio.kaoyango.util.database.Task;

import java.util.List;

/**
 * The standing task list; addTask returns the new task's id.
 */
public interface InterfaceTaskListData {

	int addTask(Task task);

	List<Task> getTasks();

	void removeTask(Task task);
}

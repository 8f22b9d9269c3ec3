package com.branolio.kaoyango.myinterface;

import com.branolio.kaoyango.util.database.Task;

import java.util.List;

/**
 * Links between tasks and daily records, each with its completion flag.
 */
public interface InterfaceTaskRecordData {

	void addTaskRecord(int taskId, int recordId, int ifComplete);

	void deleteTaskRecord(int taskId, int recordId);

	List<Task> getCompletedTasks(int recordId);

	List<Task> getUncompletedTasks(int recordId);

	void updateTaskRecord(int taskId, int recordId, int ifComplete);
}

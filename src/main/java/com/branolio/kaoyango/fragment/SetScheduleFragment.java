/*
 * Editing screen for the task list tied to one daily record. create stores that record's id, and
 * onCreate reads it into todayRecordId. Every onResume reopens the database, builds the two data
 * objects and redraws the list from the stored tasks. addNewTask inserts a task and links it to
 * todayRecordId, so it relies on onResume having set datasource and taskRecordData first. Each
 * row's delete button is handled by DeleteTaskClickListener.
 */
package com.branolio.kaoyango.fragment;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.myinterface.InterfaceTaskListData;
import com.branolio.kaoyango.myinterface.InterfaceTaskRecordData;
import com.branolio.kaoyango.util.database.MySQLiteOpenHelper;
import com.branolio.kaoyango.util.database.Task;
import com.branolio.kaoyango.util.database.TaskListData;
import com.branolio.kaoyango.util.database.TaskRecordData;

import java.util.List;

public class SetScheduleFragment extends Fragment {
    public static final String ID = "id";
    private View view;
    private EditText editText;
    ViewGroup mContainerView;
    /**
     * Starts at 1, but onCreate always replaces it with the value stored by create.
     */
    int todayRecordId = 1;

    private MySQLiteOpenHelper mySQLiteOpenHelper;
    InterfaceTaskListData datasource;
    InterfaceTaskRecordData taskRecordData;

    public static SetScheduleFragment create(int val) {
        SetScheduleFragment fragment = new SetScheduleFragment();
        Bundle args = new Bundle();
        args.putInt(ID, val);
        fragment.setArguments(args);
        return fragment;
    }

    public SetScheduleFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        todayRecordId = getArguments().getInt(ID);
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.edit_schedule, container, false);
        mContainerView = (ViewGroup) view.findViewById(R.id.edit_schedule_listView);
        editText = (EditText) view.findViewById(R.id.edit_schedule_editText);
        editText.requestFocus();
        return view;
    }

    private void initListTasks() {
        mySQLiteOpenHelper = MySQLiteOpenHelper.getInstance(getActivity());
        SQLiteDatabase db = mySQLiteOpenHelper.getWritableDatabase();
        datasource = new TaskListData(db);
        taskRecordData = new TaskRecordData(db);
        // Old rows are removed first, so resuming again redraws the list instead of appending
        // duplicates.
        mContainerView.removeAllViews();
        List<Task> tasks = datasource.getTasks();
        for (Task task : tasks) {
            addItem(task);
        }
    }

    public void addNewTask() {
        String value = editText.getText().toString();
        if (!value.equals("")) {
            Task task = new Task();
            task.setEvent(value);
            // addTask returns the new row id, which is written back onto the task so that the Task
            // passed to addItem and its listener carries it.
            int taskId = datasource.addTask(task);
            task.setId(taskId);
            // Links the new task to the current daily record, with 0 as the third value, as in the
            // calendar screen.
            taskRecordData.addTaskRecord(taskId, todayRecordId, Task.COMPLETE_NO);
            addItem(task);
            editText.setText("");
        } else {
            // Only an exactly empty string is refused with a toast; text of spaces is not empty
            // and gets saved.
            Toast.makeText(getActivity(), getString(R.string.please_input_task_content), Toast.LENGTH_SHORT).show();
        }
    }

    private void addItem(Task task) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.task_layout, mContainerView, false);
        // The listener receives both the row view and its task.
        view.findViewById(R.id.task_layout_delete_imageView)
            .setOnClickListener(new DeleteTaskClickListener(this, view, task));
        // Each row is inserted at the top and numbered with the child count after insertion, so
        // the newest task has the highest number. With three rows shown, a new one appears on top
        // as number 4.
        mContainerView.addView(view, 0);
        final TextView textView = (TextView) view.findViewById(R.id.task_layout_textView);
        textView.setText(mContainerView.getChildCount() + getString(R.string.task_quantifier)
                + task.getEvent());
    }

    @Override
    public void onResume() {
        initListTasks();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

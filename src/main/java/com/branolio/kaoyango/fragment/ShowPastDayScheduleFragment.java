/*
 * Read-only summary of one daily record: its date, completed tasks, uncompleted tasks and diary.
 * The record id arrives through the arguments under MyDay.ID. onResume reloads the record from the
 * database each time the fragment comes back, so changes made elsewhere show up.
 */
package com.branolio.kaoyango.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.extendedcalendarview.MyDay;
import com.branolio.kaoyango.myinterface.InterfaceDailyRecordGetter;
import com.branolio.kaoyango.util.database.DailyRecord;
import com.branolio.kaoyango.util.database.DailyRecordGetter;
import com.branolio.kaoyango.util.database.MySQLiteOpenHelper;
import com.branolio.kaoyango.util.database.Task;

import java.util.List;

public class ShowPastDayScheduleFragment extends Fragment {
    private int dailyRecordId;

    private InterfaceDailyRecordGetter interfaceDailyRecordGetter;
    private DailyRecord dailyRecord;

    private TextView textViewDate;
    private TextView textViewComplete;
    private TextView textViewUncomplete;
    private TextView textViewDiary;

    public static ShowPastDayScheduleFragment create(int id) {
        ShowPastDayScheduleFragment fragment = new ShowPastDayScheduleFragment();
        Bundle args = new Bundle();
        args.putInt(MyDay.ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    public ShowPastDayScheduleFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dailyRecordId = getArguments().getInt(MyDay.ID);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.past_day_schedule, container, false);

        textViewDate = (TextView) view.findViewById(R.id.past_day_schedule_date);
        textViewComplete = (TextView) view.findViewById(R.id.past_day_schedule_complete);
        textViewUncomplete = (TextView) view.findViewById(R.id.past_day_schedule_uncomplete);
        textViewDiary = (TextView) view.findViewById(R.id.past_day_schedule_diary);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        MySQLiteOpenHelper mySQLiteOpenHelper = MySQLiteOpenHelper.getInstance(getActivity());
        interfaceDailyRecordGetter = new DailyRecordGetter(mySQLiteOpenHelper.getWritableDatabase());
        dailyRecord = interfaceDailyRecordGetter.getDailyRecord(dailyRecordId);
        // A year of 0 hides the date line; its text is still set but is not shown.
        if (dailyRecord.getDay().getYear() == 0) {
            textViewDate.setVisibility(View.GONE);
        }
        textViewDate.setText(dailyRecord.getDay().toString());
        textViewComplete.setText(addTask(dailyRecord.getCompletedTasks()));
        textViewUncomplete.setText(addTask(dailyRecord.getUncompletedTasks()));

        String string = dailyRecord.getDiary();
        // An empty diary is replaced by the no_diary message.
        if (string.equals("")) {
            string = getString(R.string.no_diary);
        }
        textViewDiary.setText(string);
        super.onResume();
    }

    /**
     * Joins tasks into one numbered string: item i is the number i, the task_quantifier string and
     * the event, with the separator only between items. Tasks A and B give 1, quantifier, A,
     * separator, 2, quantifier, B. An empty list yields the no_task message.
     */
    private String addTask(List<Task> tasks) {
        String handledString = "";
        // Counting from 1 produces one-based numbers, and tasks.get(i - 1) maps each back to the
        // zero-based index.
        for (int i = 1; i <= tasks.size(); i++) {
            Task task = tasks.get(i - 1);
            String ss = i + getString(R.string.task_quantifier)
                    + task.getEvent();
            if (i != tasks.size()) {
                // separator between tasks
                ss += getString(2131165323);
            }
            handledString += ss;
        }
        if (handledString.equals("")) {
            handledString = getString(R.string.no_task);
        }
        return handledString;
    }
}

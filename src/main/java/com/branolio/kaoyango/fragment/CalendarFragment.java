/*
 * Makes sure today has a daily record in the local SQLite database before the calendar is shown,
 * then inflates the calendar and wires its day clicks. onCreate builds four data-access objects
 * over one writable database and reads the days already recorded for the current month. When today
 * is missing, it creates a daily record plus one task record for every existing task. onCreateView
 * does the view work only after that.
 */
package com.branolio.kaoyango.fragment;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.extendedcalendarview.ExtendedCalendarView;
import com.branolio.kaoyango.extendedcalendarview.MyDay;
import com.branolio.kaoyango.myinterface.InterfaceDailyRecordGetter;
import com.branolio.kaoyango.myinterface.InterfaceDailyRecordSetter;
import com.branolio.kaoyango.myinterface.InterfaceTaskListData;
import com.branolio.kaoyango.myinterface.InterfaceTaskRecordData;
import com.branolio.kaoyango.util.database.DailyRecord;
import com.branolio.kaoyango.util.database.DailyRecordGetter;
import com.branolio.kaoyango.util.database.DailyRecordSetter;
import com.branolio.kaoyango.util.database.MySQLiteOpenHelper;
import com.branolio.kaoyango.util.database.Task;
import com.branolio.kaoyango.util.database.TaskListData;
import com.branolio.kaoyango.util.database.TaskRecordData;

import java.util.Calendar;
import java.util.List;

public class CalendarFragment extends Fragment {

    public static CalendarFragment create() {
        return new CalendarFragment();
    }

    private ExtendedCalendarView extendedCalendarView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //openDb
        SQLiteDatabase db = MySQLiteOpenHelper.getInstance(getActivity()).getWritableDatabase();

        // All four data objects share the single writable database handle opened just above.
        InterfaceDailyRecordSetter interfaceDailyRecordSetter = new DailyRecordSetter(db);
        InterfaceDailyRecordGetter interfaceDailyRecordGetter = new DailyRecordGetter(db);
        InterfaceTaskRecordData interfaceTaskRecordData = new TaskRecordData(db);
        InterfaceTaskListData interfaceTaskListData = new TaskListData(db);
        List<Task> tasks;

        //获取时间
        MyDay myDay = new MyDay(Calendar.getInstance());

        DailyRecord dailyRecord = new DailyRecord();
        dailyRecord.setDay(myDay);
        // An empty list means nothing has been recorded for this month yet, so the first branch
        // creates today's record.
        List<MyDay> myDays = interfaceDailyRecordGetter.getDays(myDay.getMonth());
        if (myDays.size() == 0) {
            tasks = interfaceTaskListData.getTasks();
            // addDailyRecord returns the new record's id, which links each task record to today;
            // every task in the task list gets one record with 0 as its third value.
            int recordId = interfaceDailyRecordSetter.addDailyRecord(dailyRecord);
            for (Task task : tasks) {
                interfaceTaskRecordData.addTaskRecord(task.getId(), recordId, Task.COMPLETE_NO);
            }
        } else {
            // Only the list's last element is compared with today. If it differs, a new record is
            // added with the same steps as the empty-month case; if it equals today, nothing is
            // written.
            MyDay lastDay = myDays.get(myDays.size()-1);
            if (!lastDay.equals(myDay)) {
                tasks = interfaceTaskListData.getTasks();
                int recordId = interfaceDailyRecordSetter.addDailyRecord(dailyRecord);
                for (Task task : tasks) {
                    interfaceTaskRecordData.addTaskRecord(task.getId(), recordId, Task.COMPLETE_NO);
                }
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calendar_fragment, container, false);
        extendedCalendarView = (ExtendedCalendarView) view.findViewById(R.id.calendarView);
        // Day clicks are handled by CalendarDayClickListener, which receives this fragment.
        extendedCalendarView.setOnDayClickListener(new CalendarDayClickListener(this));
        return view;
    }
}

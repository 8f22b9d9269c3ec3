/*
 * Supplies the cells of a month grid. It builds one MyDay per cell for the month held in cal, with
 * zero-day blanks before the 1st so that the first date lands under its weekday. It then overlays
 * the stored daily records for that month and year, read through DailyRecordGetter. getView turns
 * each cell into a day view: it hides blanks, marks today, and shows a tick, a cross or nothing
 * from the day's completion status. The constructor moves cal to the 1st before the first
 * refreshDays, and after cal changes refreshDays must run again before the grid shows the new
 * month.
 */
package com.branolio.kaoyango.extendedcalendarview;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.util.database.DailyRecordGetter;
import com.branolio.kaoyango.util.database.MySQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/*
 * The adapters for calendar view
 */
public class CalendarAdapter extends BaseAdapter {

    /**
     * Filled by refreshDays; the index is the grid position, with the leading blanks first.
     */
    ArrayList<MyDay> dayList = new ArrayList<MyDay>();/* list of days in a specific month */
    /**
     * Kept by reference, not copied, so the caller's Calendar is the one moved to the 1st.
     */
    Calendar cal;
    Context context;

    public CalendarAdapter(Context context, Calendar cal) {
        this.cal = cal;
        this.context = context;
        // refreshDays reads DAY_OF_WEEK as the weekday of the 1st, so the day must be 1 before it
        // runs.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        refreshDays();
    }

    public int getCount() {
        return dayList.size();
    }

    public Object getItem(int position) {
        return dayList.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    public int getMonth() {
        return cal.get(Calendar.MONTH);
    }

    public int getPrevMonth() {
        // In January the held calendar's year also drops by one while its month stays. For March
        // (2) the result is 1; for January it is December.
        if (cal.get(Calendar.MONTH) == cal.getActualMinimum(Calendar.MONTH)) {
            cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 1);
        }
        int month = cal.get(Calendar.MONTH);
        return month == Calendar.JANUARY ? Calendar.DECEMBER : month - 1;
    }

    //定义calendarView的布局样式
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = li.inflate(R.layout.calendar_day_view, null);
        }
        TextView day = (TextView) convertView.findViewById(R.id.day);
        RelativeLayout dayLayout = (RelativeLayout) convertView.findViewById(R.id.dayLayout);
        ImageView ifCompleteAll = (ImageView) convertView.findViewById(R.id.ifCompleteAll);

        MyDay myDay = dayList.get(position);
        // equals matches year, month and day only, so today's cell is found whatever its
        // completion status or id.
        MyDay today = new MyDay(Calendar.getInstance());

        if (myDay.getDay() == 0) { //打印0的都视为无效位置
            dayLayout.setVisibility(View.GONE);
        } else { // 打印有效日期的背景色
            if (myDay.equals(today)){ //打印今天的视觉
                // Today shows a label in place of its number and hides the status icon.
                ifCompleteAll.setVisibility(View.INVISIBLE);
                dayLayout.setBackgroundColor(context.getResources().getColor(R.color.date_today));
                day.setText(context.getString(R.string.today));
                day.setTextColor(Color.WHITE);
            } else { // 打印非今天的视觉
                ifCompleteAll.setVisibility(View.VISIBLE);
                dayLayout.setBackgroundColor(context.getResources().getColor(R.color.date_unselected));
                day.setTextColor(Color.BLACK);
                day.setText(String.valueOf(myDay.getDay()));
            }
            dayLayout.setVisibility(View.VISIBLE);

            if (myDay.getIfCompleteAll() == MyDay.IF_COMPLETE_YES){
                ifCompleteAll.setImageResource(R.drawable.icon_tick_48);
            }else if (myDay.getIfCompleteAll() == MyDay.IF_COMPLETE_NO){
                ifCompleteAll.setImageResource(R.drawable.icon_crossing_48);
            }else {
                // Clears an icon left on a reused view when the day has no record.
                ifCompleteAll.setImageDrawable(null);
            }
        }

        return convertView;
    }

    public void refreshDays() {
        // clear items
        dayList.clear();
        int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Weekday of the 1st, from 1 for Sunday to 7 for Saturday; the grid needs firstDay - 1
        // blanks before it.
        int firstDay = cal.get(Calendar.DAY_OF_WEEK);

        // Example: a 30-day month whose 1st is a Wednesday (DAY_OF_WEEK 4) gives 3 blanks and 33
        // cells.
        int arraySize = lastDay + (firstDay - 1); // empty cells before the 1st plus the days of the month
        int currentMonth = cal.get(Calendar.MONTH);

        for (int i = 0; i < arraySize; i++) {

            if (i < (firstDay - 1)) {
                // 一号之前的位置放入空的MyDay
                MyDay invalidDay = new MyDay();
                invalidDay.setIfCompleteAll(MyDay.IF_COMPLETE_NO_RECORD);
                // The added cell has day 0, which getView hides.
                dayList.add(new MyDay());
            } else {
                // fill in days; each carries the month's year and month, so today is found
                // before it has a record
                MyDay myDay = new MyDay(cal.get(Calendar.YEAR), currentMonth, i - firstDay + 2);
                myDay.setIfCompleteAll(MyDay.IF_COMPLETE_NO_RECORD);
                dayList.add(myDay);
            }
        }// day for loop

        MySQLiteOpenHelper dbHelper = MySQLiteOpenHelper.getInstance(context);
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        DailyRecordGetter recordGetter = new DailyRecordGetter(database);

        // 为dayList内对应的list中的dayList加入其他信息
        List<MyDay> dailyRecords = recordGetter.getDays(currentMonth);
        // The helper is shared by the whole process, so it stays open for the other screens.
        for (MyDay day : dailyRecords) {
            // The query matches the month of any year; only this year's records belong here.
            if (day.getYear() != cal.get(Calendar.YEAR)) {
                continue;
            }
            // 假设已有dayList初始化完毕
            dayList.set(firstDay - 1 + (day.getDay() - 1), day);
        }
    }
}

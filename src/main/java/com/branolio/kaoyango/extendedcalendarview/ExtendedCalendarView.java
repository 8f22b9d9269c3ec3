package com.branolio.kaoyango.extendedcalendarview;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branolio.kaoyango.R;

import java.util.Calendar;

/*
 * The month view of the calendar screen: "<" and ">" around the month and year, the weekday labels
 * and a 7-column grid of the month's days served by CalendarAdapter. It opens on the current month;
 * the adapter's Calendar is the month shown.
 */
public class ExtendedCalendarView extends LinearLayout {

    /**
     * Told which cell was tapped, with the MyDay the adapter holds for it.
     */
    public interface OnDayClickListener {
        void onDayClicked(AdapterView<?> adapter, View view, int position, long id, MyDay day);
    }

    /**
     * Sunday first, as CalendarAdapter puts DAY_OF_WEEK - 1 blank cells before the 1st.
     */
    private static final int[] WEEK_DAYS = {R.string.calendar_week_sunday,
            R.string.calendar_week_monday, R.string.calendar_week_tuesday,
            R.string.calendar_week_wednesday, R.string.calendar_week_thursday,
            R.string.calendar_week_friday, R.string.calendar_week_saturday};

    OnDayClickListener onDayClickListener;

    private final Calendar cal = Calendar.getInstance();

    private final CalendarAdapter adapter;

    private final TextView month;

    public ExtendedCalendarView(Context context) {
        this(context, null);
    }

    public ExtendedCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        adapter = new CalendarAdapter(context, cal);

        LinearLayout header = new LinearLayout(context);
        header.addView(monthButton(context, "<", -1));
        month = new TextView(context);
        month.setGravity(Gravity.CENTER);
        month.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        header.addView(month, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(monthButton(context, ">", 1));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showMonth();

        LinearLayout week = new LinearLayout(context);
        for (int weekDay : WEEK_DAYS) {
            TextView label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            label.setText(weekDay);
            week.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        GridView grid = new GridView(context);
        grid.setNumColumns(WEEK_DAYS.length);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new CalendarCellClickListener(this));
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    private Button monthButton(Context context, String text, int step) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(new MonthStepClickListener(this, step));
        return button;
    }

    /**
     * Moves the grid a month back (step -1) or on (step 1) and names the month shown.
     */
    void stepMonth(int step) {
        if (step < 0) {
            // In January getPrevMonth moves the year back first.
            cal.set(Calendar.MONTH, adapter.getPrevMonth());
        } else {
            cal.add(Calendar.MONTH, step);
        }
        adapter.refreshDays();
        adapter.notifyDataSetChanged();
        showMonth();
    }

    private void showMonth() {
        month.setText(DateUtils.formatDateTime(getContext(), cal.getTimeInMillis(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY));
    }

    public void setOnDayClickListener(OnDayClickListener onDayClickListener) {
        this.onDayClickListener = onDayClickListener;
    }
}

package com.branolio.kaoyango.extendedcalendarview;

import android.view.View;

/**
 * The calendar's "<" and ">": moves the month view a month back or on.
 */
final class MonthStepClickListener implements View.OnClickListener {

    private ExtendedCalendarView extendedCalendarView;

    private int step;

    MonthStepClickListener(ExtendedCalendarView extendedCalendarView, int step) {
        this.extendedCalendarView = extendedCalendarView;
        this.step = step;
    }

    @Override
    public final void onClick(View v) {
        extendedCalendarView.stepMonth(step);
    }
}

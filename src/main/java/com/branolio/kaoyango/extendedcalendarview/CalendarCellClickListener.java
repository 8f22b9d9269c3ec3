/*
 * Forwards grid taps to the listener held by the calendar view, read at tap time so a listener set
 * or cleared later takes effect; with none set, taps do nothing.
 */
package com.branolio.kaoyango.extendedcalendarview;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hands a tapped grid cell to the calendar's OnDayClickListener with the cell's MyDay.
 */
final class CalendarCellClickListener implements AdapterView.OnItemClickListener {

    private ExtendedCalendarView extendedCalendarView;

    CalendarCellClickListener(ExtendedCalendarView extendedCalendarView) {
        this.extendedCalendarView = extendedCalendarView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (extendedCalendarView.onDayClickListener != null) {
            // getItemAtPosition returns the adapter's item for the cell, which must be a MyDay for
            // the cast to succeed.
            extendedCalendarView.onDayClickListener.onDayClicked(parent, view, position, id,
                    (MyDay) parent.getItemAtPosition(position));
        }
    }
}

/*
 * Schedules and cancels a daily broadcast that tells CountDownWidgetProvider to redraw. Both
 * methods build the same intent with the same action and request code. That way the PendingIntent
 * in cancelAlarm matches the one setAlarm registered, and the cancel takes effect.
 */
package com.branolio.kaoyango.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.branolio.kaoyango.R;

import java.util.Calendar;

public class AlarmForWidget {

	/**
	 * Must match the action CountDownWidgetProvider.onReceive checks, or the alarm's broadcast is
	 * passed to the base class instead.
	 */
	public static final String APPWIDGET_UPDATE = "kaoyango.action.APPWIDGET_UPDATE";
	public void cancelAlarm(Context context) {
	    AlarmManager mgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);  
        Intent intent = new Intent(context, CountDownWidgetProvider.class);
        intent.setAction(APPWIDGET_UPDATE);  
        PendingIntent sender = PendingIntent.getBroadcast(context, R.id.widget_cancel_tag, intent, PendingIntent.FLAG_IMMUTABLE);  
        mgr.cancel(sender);  
	}
	
	public void setAlarm(Context context) {
		AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, CountDownWidgetProvider.class);
		intent.setAction(APPWIDGET_UPDATE);
		PendingIntent sender = PendingIntent.getBroadcast(context, R.id.widget_cancel_tag, intent, PendingIntent.FLAG_IMMUTABLE);
		Calendar calendar = Calendar.getInstance();
		// The trigger is 00:00:01 today, which has usually passed already, so the alarm fires at
		// once and then repeats just after each midnight.
		calendar.set(Calendar.HOUR_OF_DAY, 0);  
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 1);
		mgr.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),  
                // 每24小时重复一次  
		        AlarmManager.INTERVAL_DAY, sender);
	}
}

/*
 * Shows the number of days left until the exam date in a home-screen widget. onEnabled and
 * onDisabled start or stop the daily alarm from AlarmForWidget and record the state under
 * widget_enabled. The alarm's broadcast and the system's update calls both rebuild the view
 * through changeWidgetView, which asks TimeCounter for the count.
 */
package com.branolio.kaoyango.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.util.time.TimeCounter;

public class CountDownWidgetProvider extends AppWidgetProvider {

	/**
	 * A fresh view is built on each call. After the exam date the count is negative, so the widget
	 * shows, for example, "-3".
	 */
	private RemoteViews changeWidgetView(Context context){
		int day = new TimeCounter().countToToday(context);
		RemoteViews view = new RemoteViews(context.getPackageName(),
				R.layout.widget);
		view.setTextViewText(R.id.counter, day + "");
		return view;
	}
	
	private void putBoolean(Context context, boolean isOpen) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				context.getString(R.string.widget_info), Context.MODE_PRIVATE);
		// commit writes synchronously, so the flag is stored before the lifecycle callback
		// returns.
		sharedPreferences.edit().putBoolean(
				context.getString(R.string.widget_enabled), isOpen).commit();
	}

	@Override
	public void onDisabled(Context context) {
		new AlarmForWidget().cancelAlarm(context);
		putBoolean(context, false);
		super.onDisabled(context);
	}

	@Override
	public void onEnabled(Context context) {
		new AlarmForWidget().setAlarm(context);
		putBoolean(context, true);
		super.onEnabled(context);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// The alarm's action updates every instance at once through the provider's ComponentName.
		// Other actions go to the base class, which dispatches them to onUpdate, onEnabled and
		// onDisabled.
		if (action.equals(AlarmForWidget.APPWIDGET_UPDATE)) {
			ComponentName widget = new ComponentName(context, CountDownWidgetProvider.class);
	        AppWidgetManager manager = AppWidgetManager.getInstance(context);
	        manager.updateAppWidget(widget, changeWidgetView(context));
		}else{
			super.onReceive(context, intent);
		}
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		for (int appWidgetId : appWidgetIds) {
			appWidgetManager.updateAppWidget(appWidgetId, changeWidgetView(context));
		}
	}

}

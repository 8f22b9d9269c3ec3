/*
 * Checks the exam countdown widget. The exam date is written into shared preferences, widgets are
 * created through Robolectric's widget manager, and the tests read the counter text from each
 * widget's views. A daily alarm set on enable refreshes the count and is cancelled on disable.
 * Each test runs in UTC and the default zone is restored afterwards, except where a test switches
 * to a zone that has summer time.
 */
package com.branolio.kaoyango;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.appwidget.AppWidgetManager;
import android.content.*;
import android.os.Looper;
import android.widget.*;

import com.branolio.kaoyango.widget.CountDownWidgetProvider;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.time.*;
import java.time.temporal.ChronoUnit;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetTest.ProviderWideUpdates.class)
public class WidgetTest {

	/** Robolectric's widget manager lacks the update-all-of-a-provider call that the alarm path uses. */
	@Implements(AppWidgetManager.class)
	public static class ProviderWideUpdates extends ShadowAppWidgetManager {
		/**
		 * Sends a provider-wide update to every widget id of that provider, so views updated by
		 * the alarm reach the widgets created in the tests.
		 */
		@Implementation
		protected void updateAppWidget(ComponentName provider, RemoteViews views) {
			updateAppWidget(getAppWidgetIds(provider), views);
		}
	}

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * These shadows expose each widget's current views and the alarms scheduled by the provider.
	 */
	private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
	private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	private final TimeZone zone = TimeZone.getDefault();

	/** A zone without summer time: the counter's summer-time fault is reported apart, not left to the test date. */
	@Before
	public void noSummerTime() { TimeZone.setDefault(TimeZone.getTimeZone("UTC")); }

	@After
	public void restoreZone() { TimeZone.setDefault(zone); }

	@Test
	public void placedWidgetShowsTheDaysLeftToTheExamDate() {
		// Choosing day 1 of the month thirteen months ahead gives a date in the next year and a
		// later month; from the 20th of a month, for example, it lands on the 1st thirteen months
		// later.
		LocalDate exam = LocalDate.now().plusMonths(13).withDayOfMonth(1); // next year, a later month
		setExamDate(exam);
		int widget = widgets.createWidget(CountDownWidgetProvider.class, R.layout.widget);
		// The expected count uses the same day arithmetic from today, so the test does not depend
		// on the date it runs.
		assertEquals(String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), exam)), counter(widget));
	}

	@Test
	public void dailyAlarmSetWhenPlacedUpdatesTheWidgetAndRemovingTheLastWidgetCancelsIt() {
		setExamDate(LocalDate.now().plusDays(30));
		int widget = widgets.createWidget(CountDownWidgetProvider.class, R.layout.widget);
		// Delivering the enabled broadcast is what schedules the daily alarm.
		widgets.getAppWidgetProviderFor(widget).onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		// The alarm must repeat daily and first fire one second after today's local midnight, with
		// up to 999 ms allowed either way.
		long justAfterMidnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).plusSeconds(1).toInstant().toEpochMilli();
		assertEquals(justAfterMidnight, alarm.getTriggerAtMs(), 999);
		// The date changes before the alarm fires, so a counter of 10 proves the alarm redrew the
		// widget and is not the 30 from placing it.
		setExamDate(LocalDate.now().plusDays(10));
		alarms.fireAlarm(alarm);
		// The refresh is posted to the main looper, so it runs only after this idle.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("10", counter(widget));
		// Removing the last widget delivers the disabled broadcast, which must leave no alarm
		// scheduled.
		widgets.getAppWidgetProviderFor(widget).onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	@Test
	public void daysLeftAreWholeDaysAcrossASummerTimeChange() {
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
		boolean summerNow = ZoneId.systemDefault().getRules().isDaylightSavings(Instant.now());
		// Takes mid-January if summer time is on now and mid-July otherwise, in the next year.
		// Today and the exam day then differ in summer time and their offsets from UTC differ by
		// an hour, yet the count must stay in whole days.
		LocalDate exam = LocalDate.of(LocalDate.now().getYear() + 1, summerNow ? 1 : 7, 15);
		setExamDate(exam);
		int widget = widgets.createWidget(CountDownWidgetProvider.class, R.layout.widget);
		assertEquals(String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), exam)), counter(widget));
	}

	private void setExamDate(LocalDate date) {
		// Writes the preferences file named by the kaoyanDate string under keys also taken from
		// string resources, with commit so the provider can read it at once.
		app.getSharedPreferences(app.getString(R.string.kaoyanDate), Context.MODE_PRIVATE).edit()
				.putInt(app.getString(R.string.year), date.getYear())
				.putInt(app.getString(R.string.month), date.getMonthValue() - 1) // stored zero-based
				.putInt(app.getString(R.string.day), date.getDayOfMonth()).commit();
	}

	private String counter(int widget) {
		// Reads the counter text from the views last set on that widget.
		return ((TextView) widgets.getViewFor(widget).findViewById(R.id.counter)).getText().toString();
	}
}

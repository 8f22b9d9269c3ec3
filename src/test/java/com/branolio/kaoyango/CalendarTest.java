/*
 * Robolectric tests for the calendar screen, the day pager and the task and diary editors, each
 * run against its own database. Tests seed tasks and day records straight through the database
 * helper classes. They then open CalendarActivity, take its month grid, and tap cells. openDay
 * replays the intent that a tap starts into a ShowScheduleActivity controller, so a test can drive
 * pause, resume and restart. Assertions read cell marks, pager page counts, page fragment views
 * and database rows back, with every date relative to the one clock snapshot taken in the fields
 * below.
 */
package com.branolio.kaoyango;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.*;

import com.branolio.kaoyango.extendedcalendarview.ExtendedCalendarView;
import com.branolio.kaoyango.extendedcalendarview.MyDay;
import com.branolio.kaoyango.util.database.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

	/**
	 * One snapshot per test instance; year, month (zero-based, as Calendar gives it) and today all
	 * come from it, so every date the tests compute agrees with it.
	 */
	private final Calendar now = Calendar.getInstance();
	private final int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH), today = now.get(Calendar.DAY_OF_MONTH);
	private SQLiteDatabase db;

	@Before
	public void freshDatabase() throws Exception {
		// Backend.freshDatabase closes and clears the helper singleton before reopening it, so
		// this test does not reuse a helper bound to an earlier test's application.
		db = Backend.freshDatabase(RuntimeEnvironment.getApplication());
	}

	@Test
	public void openingTheCalendarRecordsTodayOnceWithOneTaskRecordPerActiveTask() {
		addTask("Read");
		addTask("Write");
		// Dropped is stored and then removed by its returned id, so only Read and Write are active
		// when the calendar opens.
		Task dropped = new Task();
		dropped.setId(addTask("Dropped"));
		new TaskListData(db).removeTask(dropped);
		openCalendar();
		// Opening a second time checks that today's record is not created twice and that the
		// removed task gets no task record.
		openCalendar();
		assertEquals(1, new DailyRecordGetter(db).getDays(month).size());
		assertEquals(List.of("Read", "Write"), events(new TaskRecordData(db).getUncompletedTasks(todayRecord().getId())));
	}

	@Test
	public void monthGridShowsTickForAllDoneCrossForTasksLeftNothingWithoutRecordAndTodayOnToday() {
		// Three distinct days that are never today; with today = 2, otherDay gives 1, 3 and 4.
		int done = otherDay(0), left = otherDay(1), none = otherDay(2);
		addRecord(year, month, done, MyDay.IF_COMPLETE_YES, "");
		addRecord(year, month, left, MyDay.IF_COMPLETE_NO, "");
		GridView grid = openCalendar();
		assertEquals(R.drawable.icon_tick_48, mark(grid, done));
		assertEquals(R.drawable.icon_crossing_48, mark(grid, left));
		// 0 comes from mark when the cell's image has no drawable; the day without a record still
		// shows its number.
		assertEquals(0, mark(grid, none));
		assertEquals(String.valueOf(none), text(cell(grid, none), R.id.day));
		assertEquals(string(R.string.today), text(cell(grid, today), R.id.day));
	}

	@Test
	public void todayIsMarkedOnAMonthViewBeforeItsRecordExists() {
		// The view is built with no activity and no stored record for today, yet today's cell must
		// still read the today string.
		GridView grid = (GridView) new ExtendedCalendarView(RuntimeEnvironment.getApplication()).getChildAt(2);
		assertEquals(string(R.string.today), text(cell(grid, today), R.id.day));
	}

	@Test
	public void otherYearsRecordsStayOffTheMonthGridAndPager() {
		int day = otherDay(0);
		// Same month and day in the neighbouring years: neither may mark the grid, and the pager
		// for today holds only today's own page.
		addRecord(year - 1, month, day, MyDay.IF_COMPLETE_YES, "");
		addRecord(year + 1, month, day, MyDay.IF_COMPLETE_NO, "");
		GridView grid = openCalendar();
		assertEquals(0, mark(grid, day));
		assertEquals(1, ((ViewPager) openDay(grid, today).get().findViewById(R.id.schedule_pager_day)).getAdapter().getCount());
	}

	@Test
	public void januaryRecordOpensInTheDayPager() {
		int id = addRecord(year, Calendar.JANUARY, 1, MyDay.IF_COMPLETE_YES, "New year plan");
		// Opened without the calendar, so the only record in the database is this January one and
		// the pager must hold exactly one page.
		Intent open = new Intent(RuntimeEnvironment.getApplication(), ShowScheduleActivity.class)
				.putExtra(MyDay.ID, id).putExtra(MyDay.MONTH, Calendar.JANUARY); // as a calendar tap sends it
		ShowScheduleActivity activity = Robolectric.buildActivity(ShowScheduleActivity.class, open).setup().get();
		assertEquals(1, ((ViewPager) activity.findViewById(R.id.schedule_pager_day)).getAdapter().getCount());
		// In January that day is the month's latest, so it opens as today's page.
		int diary = month == Calendar.JANUARY ? R.id.show_today_daily : R.id.past_day_schedule_diary;
		assertEquals("New year plan", text(page(activity, 0), diary));
	}

	@Test
	public void tappingARecordedDayOpensTheMonthPagerOnItAndAnUnrecordedDayToasts() {
		int tapped = otherDay(1);
		addRecord(year, month, otherDay(0), MyDay.IF_COMPLETE_NO, "");
		addRecord(year, month, tapped, MyDay.IF_COMPLETE_NO, "");
		GridView grid = openCalendar();
		// A tap on a day without a record must toast and start no activity.
		tap(grid, otherDay(2));
		assertEquals(string(R.string.toast_out_of_day), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf((CalendarActivity) grid.getContext()).getNextStartedActivity());
		ViewPager pager = (ViewPager) openDay(grid, tapped).get().findViewById(R.id.schedule_pager_day);
		// Three pages: the two seeded days plus today's record, which opening the calendar
		// creates.
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
	}

	@Test
	public void tickingATaskStrikesItThroughAndStoresItAndLeavingStoresWhetherAllAreDone() {
		addTask("Read");
		addTask("Write");
		ActivityController<ShowScheduleActivity> page = openDay(openCalendar(), today);
		// Rows are labelled "N. event"; row finds one through its index in rowTexts.
		View read = row(page.get(), "1. Read");
		read.findViewById(R.id.task_checkbox).performClick();
		assertTrue((((TextView) read.findViewById(R.id.task_text)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertEquals(List.of("Read"), events(new TaskRecordData(db).getCompletedTasks(todayRecord().getId())));
		// The all-done flag is checked only after pause. With one of two tasks ticked it is NO;
		// after the second tick and another pause it is YES.
		page.pause();
		assertEquals(MyDay.IF_COMPLETE_NO, todayRecord().getIfCompleteAll());
		page.resume();
		row(page.get(), "1. Write").findViewById(R.id.task_checkbox).performClick();
		page.pause();
		assertEquals(MyDay.IF_COMPLETE_YES, todayRecord().getIfCompleteAll());
	}

	@Test
	public void diaryWrittenFromTodaysPageIsStoredAndShown() {
		ActivityController<ShowScheduleActivity> page = openDay(openCalendar(), today);
		TextView diary = (TextView) page.get().findViewById(R.id.show_today_daily);
		diary.performClick();
		// The diary click starts WriteDiaryActivity for a result; that very intent builds the
		// writer, so its extras reach it unchanged.
		Intent write = shadowOf(page.get()).getNextStartedActivityForResult().intent;
		WriteDiaryActivity writer = Robolectric.buildActivity(WriteDiaryActivity.class, write).setup().get();
		((EditText) writer.findViewById(R.id.daily_content)).setText("Studied maths");
		writer.onBackPressed();
		assertTrue(writer.isFinishing());
		page.pause();
		// The result is delivered between pause and resume, the order an activity sees when it
		// returns to the front, so the page can refresh the diary on resume.
		shadowOf(page.get()).receiveResult(write, shadowOf(writer).getResultCode(), shadowOf(writer).getResultIntent());
		page.resume();
		assertEquals("Studied maths", diary.getText().toString());
		assertEquals("Studied maths", new DailyRecordGetter(db).getDailyRecord(todayRecord().getId()).getDiary());
	}

	@Test
	public void pastDayPageShowsItsDateTasksAndDiaryOrTheNoDiaryText() {
		int read = addTask("Read"), write = addTask("Write"), past = otherDay(0), blank = otherDay(1);
		int id = addRecord(year, month, past, MyDay.IF_COMPLETE_NO, "Past diary");
		// The third argument marks completion here: Read is stored as done (1) and Write as not
		// done (0) for the past day.
		new TaskRecordData(db).addTaskRecord(read, id, 1);
		new TaskRecordData(db).addTaskRecord(write, id, 0);
		addRecord(year, month, blank, MyDay.IF_COMPLETE_YES, "");
		GridView grid = openCalendar();
		View page = page(openDay(grid, past).get(), 0);
		// The date is unpadded with a one-based month; for example month 2 and day 5 give
		// "YEAR-3-5".
		assertEquals(year + "-" + (month + 1) + "-" + past, text(page, R.id.past_day_schedule_date));
		assertEquals("1. Read", text(page, R.id.past_day_schedule_complete));
		assertEquals("1. Write", text(page, R.id.past_day_schedule_uncomplete));
		assertEquals("Past diary", text(page, R.id.past_day_schedule_diary));
		// blank has an empty diary, so its page (position 1 in this pager) must show the no_diary
		// text.
		assertEquals(string(R.string.no_diary), text(page(openDay(grid, blank).get(), 1), R.id.past_day_schedule_diary));
	}

	@Test
	public void taskListEditedFromThePagerMenuChangesTodaysPage() {
		addTask("Read");
		addTask("Write");
		ActivityController<ShowScheduleActivity> page = openDay(openCalendar(), today);
		assertTrue(taskEditorOffered(page.get()));
		shadowOf(page.get()).clickMenuItem(R.id.menu_item_setSchedule);
		Intent edit = shadowOf(page.get()).getNextStartedActivity();
		// The day page is paused and stopped before the editor is built, as when another activity
		// covers it; restart and resume later bring it back.
		page.pause().stop();
		SetScheduleActivity editor = Robolectric.buildActivity(SetScheduleActivity.class, edit).setup().get();
		ViewGroup rows = (ViewGroup) editor.findViewById(R.id.edit_schedule_listView);
		shadowOf(editor).clickMenuItem(R.id.action_addTask);
		// Adding with an empty input only toasts, leaving the two seeded rows.
		assertEquals(string(R.string.please_input_task_content), ShadowToast.getTextOfLatestToast());
		assertEquals(2, rows.getChildCount());
		((EditText) editor.findViewById(R.id.edit_schedule_editText)).setText("Run");
		shadowOf(editor).clickMenuItem(R.id.action_addTask);
		// After Run is added the rows read Run, Write, Read, so child 1 is Write.
		View write = rows.getChildAt(1); // rows are listed newest first
		assertEquals("2. Write", text(write, R.id.task_layout_textView));
		write.findViewById(R.id.task_layout_delete_imageView).performClick();
		editor.onBackPressed();
		page.restart().resume();
		// Deleting Write renumbers the page's rows: Run becomes 2.
		assertEquals(List.of("1. Read", "2. Run"), rowTexts(page.get()));
		assertEquals(List.of("Read", "Run"), events(new TaskListData(db).getTasks()));
	}

	@Test
	public void monthViewGoesBackAMonthWhoseRecordedDayOpensReadOnlyOnItsOwnMonth() {
		// Subtracting a month through Calendar also rolls January back to December of the previous
		// year.
		Calendar last = (Calendar) now.clone();
		last.add(Calendar.MONTH, -1);
		int y = last.get(Calendar.YEAR), m = last.get(Calendar.MONTH);
		addRecord(y, m, 5, MyDay.IF_COMPLETE_NO, "");
		addRecord(y, m, 10, MyDay.IF_COMPLETE_YES, "Last month");
		GridView grid = openCalendar();
		// step 0 presses "<"; the title is then expected to name that month's year.
		step(grid, 0);
		assertTrue(title(grid), title(grid).contains(String.valueOf(y)));
		assertEquals(R.drawable.icon_tick_48, mark(grid, 10));
		ShowScheduleActivity days = openDay(grid, 10).get();
		ViewPager pager = (ViewPager) days.findViewById(R.id.schedule_pager_day);
		// Only that month's two records make up the pager, not today's; day 10 is the second in
		// date order.
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		assertEquals("Last month", text(page(days, 1), R.id.past_day_schedule_diary));
		// No task editor in the menu means a past month's days open read-only.
		assertFalse(taskEditorOffered(days));
		// step 2 presses ">" to return to the current month, where today is marked again.
		step(grid, 2);
		assertEquals(string(R.string.today), text(cell(grid, today), R.id.day));
	}

	@Test
	public void backOverTheNewYearReachesLastDecemberAndItsPagerKeepsToThatYear() {
		addRecord(year - 1, Calendar.DECEMBER, 20, MyDay.IF_COMPLETE_NO, "");
		addRecord(year - 2, Calendar.DECEMBER, 21, MyDay.IF_COMPLETE_NO, "");
		GridView grid = openCalendar();
		// month + 1 presses of "<" go from the current month to last December; for example month =
		// 2 (March) steps through February and January to December.
		for (int i = 0; i <= month; i++) step(grid, 0);
		assertTrue(title(grid), title(grid).contains(String.valueOf(year - 1)));
		assertEquals(R.drawable.icon_crossing_48, mark(grid, 20));
		// A December record from two years back shares neither year nor day with the grid shown,
		// so day 21 stays unmarked.
		assertEquals(0, mark(grid, 21));
		// Only last December's record fills the pager; the older December is excluded.
		assertEquals(1, ((ViewPager) openDay(grid, 20).get().findViewById(R.id.schedule_pager_day)).getAdapter().getCount());
	}

	private int addTask(String event) {
		Task task = new Task();
		task.setEvent(event);
		// Returns the id that TaskListData.addTask gives back, which addTaskRecord and removeTask
		// take.
		return new TaskListData(db).addTask(task);
	}

	/**
	 * mark is MyDay.IF_COMPLETE_YES or IF_COMPLETE_NO; returns the new record's id.
	 */
	private int addRecord(int y, int m, int d, int mark, String diary) {
		DailyRecord record = new DailyRecord(new MyDay(y, m, d));
		record.getDay().setIfCompleteAll(mark);
		record.setDiary(diary);
		return new DailyRecordSetter(db).addDailyRecord(record);
	}

	private MyDay todayRecord() {
		// MyDay.equals matches today among this month's records; no match means nothing has
		// created today's record yet.
		for (MyDay day : new DailyRecordGetter(db).getDays(month)) if (day.equals(new MyDay(now))) return day;
		throw new AssertionError("no record for today");
	}

	/** The (n+1)-th day of this month that is not today; n < 3, so it exists in every month. */
	private int otherDay(int n) { return n + 1 < today ? n + 1 : n + 2; }
	private static String string(int id) { return RuntimeEnvironment.getApplication().getString(id); }
	private static String text(View root, int id) { return ((TextView) root.findViewById(id)).getText().toString(); }
	/**
	 * Stream.toList gives a list that equals List.of with the same events in the same order.
	 */
	private static List<String> events(List<Task> tasks) { return tasks.stream().map(Task::getEvent).toList(); }

	/** The month grid: the calendar view's third row, under the month header and the weekday labels. */
	private static GridView openCalendar() {
		// setup runs create, start and resume, so the grid is filled before it is read.
		CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
		return (GridView) ((ViewGroup) activity.findViewById(R.id.calendarView)).getChildAt(2);
	}

	private static int position(GridView grid, int day) {
		// The loop has no bound; it returns the first position whose MyDay has that day of the
		// month.
		for (int i = 0; ; i++) if (((MyDay) grid.getAdapter().getItem(i)).getDay() == day) return i;
	}

	/** The month view's first row: "<", the month's title and ">". */
	private static ViewGroup header(GridView grid) { return (ViewGroup) ((ViewGroup) grid.getParent()).getChildAt(0); }
	/** Presses "<" (0) or ">" (2). */
	private static void step(GridView grid, int button) { header(grid).getChildAt(button).performClick(); }
	private static String title(GridView grid) { return ((TextView) header(grid).getChildAt(1)).getText().toString(); }

	/**
	 * The view comes straight from the adapter, so the cell is available whether or not the grid
	 * has laid that position out.
	 */
	private View cell(GridView grid, int day) { return grid.getAdapter().getView(position(grid, day), null, grid); }
	/**
	 * performItemClick calls the grid's item click listener with the built view, its position and
	 * id 0.
	 */
	private void tap(GridView grid, int day) { grid.performItemClick(cell(grid, day), position(grid, day), 0); }

	private int mark(GridView grid, int day) {
		ImageView image = (ImageView) cell(grid, day).findViewById(R.id.ifCompleteAll);
		// getCreatedFromResId gives back the drawable's resource id, which the tests compare with
		// the tick and cross icons.
		return image.getDrawable() == null ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	private ActivityController<ShowScheduleActivity> openDay(GridView grid, int day) {
		tap(grid, day);
		// The tap's intent is taken from the calendar activity and checked to target
		// ShowScheduleActivity before it is replayed.
		Intent intent = shadowOf((CalendarActivity) grid.getContext()).getNextStartedActivity();
		assertEquals(ShowScheduleActivity.class.getName(), intent.getComponent().getClassName());
		// The controller is returned rather than the activity, so tests can pause, resume and
		// restart the page.
		return Robolectric.buildActivity(ShowScheduleActivity.class, intent).setup();
	}

	private static boolean taskEditorOffered(ShowScheduleActivity activity) {
		Menu menu = new RoboMenu(activity);
		// The menu is built on a fresh RoboMenu; a hidden set-schedule item means the page is
		// read-only.
		activity.onCreateOptionsMenu(menu);
		return menu.findItem(R.id.menu_item_setSchedule).isVisible();
	}

	private static View page(ShowScheduleActivity activity, int position) {
		return activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.schedule_pager_day + ":" + position).getView();
	}

	private static List<String> rowTexts(ShowScheduleActivity activity) {
		ViewGroup list = (ViewGroup) activity.findViewById(R.id.show_today_list_task);
		List<String> texts = new ArrayList<>();
		// Reads task_text from every child of today's task list, in the order shown.
		for (int i = 0; i < list.getChildCount(); i++) texts.add(text(list.getChildAt(i), R.id.task_text));
		return texts;
	}

	private static View row(ShowScheduleActivity activity, String label) {
		// indexOf gives -1 for an unknown label, and getChildAt then returns null.
		return ((ViewGroup) activity.findViewById(R.id.show_today_list_task)).getChildAt(rowTexts(activity).indexOf(label));
	}
}

package com.branolio.kaoyango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import com.branolio.kaoyango.pulltorefresh.PullToRefreshListView;
import com.branolio.kaoyango.social.bmob.model.UserData;

/** Follows the screens the app opens as Android would, reads what lists show, and drags lists. */
final class Screens {

	/** The main screen, on its hot feed, of a fresh install where USER has signed in. */
	static MainActivity mainFor(UserData user) {
		Context app = RuntimeEnvironment.getApplication();
		Backend.freshDatabase(app);
		user.saveToLocal(app);
		Backend.logIn(app, user.getName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Backend.idle();
		return main;
	}

	/** Creates and shows the activity FROM has just started, which must be a TYPE. */
	static <T extends Activity> T open(Activity from, Class<T> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		T opened = Robolectric.buildActivity(type, next).setup().get();
		Backend.idle();
		return opened;
	}

	/** A bare support-library activity, set up, with FRAGMENT added as its content. */
	static ActivityController<FragmentActivity> host(Fragment fragment) {
		ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
		host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		host.get().getSupportFragmentManager().executePendingTransactions();
		return host;
	}

	/** Hands the result of TO, which must have finished, back to FROM, which started it for a result. */
	static void close(Activity from, Activity to) {
		assertTrue(to.isFinishing());
		shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
		Backend.idle();
	}

	private static ListView list(View view) {
		return view instanceof PullToRefreshListView ? ((PullToRefreshListView) view).getRefreshableView() : (ListView) view;
	}

	/** What each row of the list shows in view ID; rows without that view are left out. */
	static List<String> texts(View listView, int id) {
		ListView list = list(listView);
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			TextView text = list.getAdapter().getView(i, null, list).findViewById(id);
			if (text != null) {
				texts.add(text.getText().toString());
			}
		}
		return texts;
	}

	/** The row at POSITION, scrolled to the top of the list and laid out. */
	static View row(View listView, int position) {
		ListView list = list(listView);
		list.setSelection(position);
		Backend.idle();
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** What the views IDS of a row show. */
	static List<String> shown(View row, int... ids) {
		List<String> texts = new ArrayList<>();
		for (int id : ids) {
			texts.add(((TextView) row.findViewById(id)).getText().toString());
		}
		return texts;
	}

	/**
	 * Scrolls the list to its end (UP) or start, drags it by a finger past the loading view, lets go
	 * and runs the refresh that starts. The list's release animation counts wall-clock time, hence
	 * the sleep.
	 */
	static void pull(PullToRefreshListView pull, boolean up) {
		row(pull, up ? pull.getRefreshableView().getCount() - 1 : 0);
		long t = SystemClock.uptimeMillis();
		float x = pull.getWidth() / 2f;
		float y = pull.getHeight() / 2f;
		int step = up ? -30 : 30;
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + step * i, 0));
		}
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + step * 10, 0));
		Backend.idle();
		LockSupport.parkNanos(250_000_000L);
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
	}
}

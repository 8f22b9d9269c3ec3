/*
 * Drives the main activity, opened for a profile saved on the device, under Robolectric. The tests
 * check that Back needs two presses close together to finish, that the main pager lays out and
 * sits on its second page, and that the side panel's header and list entries start their screens
 * or show a dialog.
 */
package com.branolio.kaoyango;

import static com.branolio.kaoyango.AccountTest.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.branolio.kaoyango.fragment.MainFragment;
import com.branolio.kaoyango.social.bmob.model.UserData;

/** The main screen's Back handling and its side panel. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private final Context app = RuntimeEnvironment.getApplication();
	private MainActivity main;

	@Before
	public void openMain() {
		// Saved before the activity is built, so the main screen starts with a current profile
		// already on the device.
		Backend.profile(app, "ann").saveToLocal(app);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Backend.idle();
	}

	@Test
	public void backTwiceExitsAndOnceOnlyWarns() {
		main.onBackPressed();
		assertFalse(main.isFinishing());
		assertEquals(app.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
		// Advances the main looper 2.1 s, past the window in which a second Back exits. So the
		// next press only warns again, and the press right after it, inside the new window,
		// finishes.
		ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
		main.onBackPressed();
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void mainPagerLaysOutItsPagesAndOpensOnTheSecond() {
		var host = Screens.host(new MainFragment()).get();
		ShadowLooper.idleMainLooper();
		ViewPager pager = host.findViewById(R.id.fragment_main_viewPager);
		// FragmentPagerAdapter tags each page fragment "android:switcher:<pager id>:<position>",
		// so position 1 finds the second page's fragment.
		View second = host.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":1").getView();
		assertTrue(pager.getWidth() > 0);
		// Both pairs are compared as one string so a failure shows all four numbers. Equal values
		// mean the pager's visible area is exactly the second page.
		assertEquals(pager.getScrollX() + "+" + pager.getWidth(), second.getLeft() + "+" + second.getWidth());
	}

	@Test
	public void sidePanelEntriesOpenTheirScreens() {
		View panel = main.findViewById(R.id.main_drawer_container);
		// android.R.id.home is the action bar's home button; clicking it must leave the drawer
		// visible.
		shadowOf(main).clickMenuItem(android.R.id.home);
		assertEquals(View.VISIBLE, panel.getVisibility());
		panel.findViewById(R.id.relativelayout_drawer_head).performClick();
		assertEquals(ShowUserDataActivity.class.getName(), nextScreen(main));
		ListView entries = panel.findViewById(R.id.social_main_drawer_listview);
		Class<?>[] screens = { CalendarActivity.class, NewsActivity.class, FindPeopleActivity.class };
		for (int i = 0; i < screens.length; i++) {
			// List positions 0 to 2 start the calendar, news and find-people screens in that
			// order.
			entries.performItemClick(null, i, entries.getItemIdAtPosition(i));
			assertEquals(screens[i].getName(), nextScreen(main));
		}
		// Position 5 is checked before 4 because 4 does not start a screen but shows an alert
		// dialog.
		entries.performItemClick(null, 5, entries.getItemIdAtPosition(5));
		assertEquals(SettingsActivity.class.getName(), nextScreen(main));
		entries.performItemClick(null, 4, entries.getItemIdAtPosition(4));
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}

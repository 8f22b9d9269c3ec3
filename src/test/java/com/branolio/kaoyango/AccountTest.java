/*
 * Drives the account screens under Robolectric: each test builds activities, fills their form
 * fields, clicks their buttons and reads which activity was started next through nextScreen, with
 * Backend holding the stored records and Backend.idle called between steps. The tests cover the
 * registration form's checks, a log-in that copies block and watch lists, a wrong password, a
 * first log-in with its guide, log-out from settings and a later start of SplashActivity.
 * laterStart writes FIRST_TIME false into SplashActivity's preferences before building the splash,
 * then advances the main looper 1200 ms.
 */
package com.branolio.kaoyango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import cn.bmob.v3.BmobQuery;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.branolio.kaoyango.social.bmob.model.BlackList;
import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.bmob.model.Watch;
import com.branolio.kaoyango.social.myinterface.implementation.GetBlackList;
import com.branolio.kaoyango.social.myinterface.implementation.GetWatchee;

/** Register, log in, the first log-in, log out and the start for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * Returns the class name of the next intent the activity started, or null when there is none;
	 * getNextStartedActivity takes that intent off the queue, so a second call on the same
	 * activity sees the one after it.
	 */
	static String nextScreen(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	/**
	 * Builds a new LoginActivity through setup, which runs create, start and resume, then types
	 * both credentials and clicks log in; Backend.idle runs before returning, and every caller
	 * checks results only after that.
	 */
	private LoginActivity logIn(String name, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.et_user)).setText(name);
		((EditText) login.findViewById(R.id.et_pwd)).setText(password);
		login.findViewById(R.id.bt_login).performClick();
		Backend.idle();
		return login;
	}

	@Test
	public void registerChecksTheFormThenLogsInAtOnce() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tv_register).performClick();
		// The register link starts RegistActivity for a result, and this request's intent is used
		// twice: to build that activity and, later, to route its result back to the login screen.
		ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
		RegistActivity regist = Robolectric.buildActivity(RegistActivity.class, request.intent).setup().get();
		EditText email = regist.findViewById(R.id.edittext_id);
		email.setText("not an address");
		regist.findViewById(R.id.button_regist).performClick();
		// An invalid address is refused by toast before the password is looked at, so the second
		// click only gets as far as the empty-password toast.
		assertEquals(app.getString(R.string.text_id_not_valid), ShadowToast.getTextOfLatestToast());
		email.setText("new@example.com");
		regist.findViewById(R.id.button_regist).performClick();
		assertEquals(app.getString(R.string.text_password_is_empty), ShadowToast.getTextOfLatestToast());
		((EditText) regist.findViewById(R.id.edittext_password)).setText("pw");
		regist.findViewById(R.id.button_regist).performClick();
		Backend.idle();
		assertTrue(regist.isFinishing());
		// Robolectric does not pass a result from one activity to another by itself, so the
		// registration's result intent is handed to the login screen here; with RESULT_OK the test
		// expects the login screen to start the guide.
		shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(regist).getResultIntent());
		Backend.idle();
		assertEquals(NavigationActivity.class.getName(), nextScreen(login));
	}

	@Test
	public void logInCopiesBlockAndWatchListsAndOpensMain() {
		UserData ann = Backend.profile(app, "ann");
		UserData bob = Backend.profile(app, "bob");
		BlackList block = new BlackList();
		block.setGoodGuy(ann);
		block.setBadGuy(bob);
		Backend.save(app, block);
		Watch watch = new Watch();
		watch.setWatcher(ann);
		watch.setWatchee(bob);
		Backend.save(app, watch);
		LoginActivity login = logIn("ann@example.com", "secret");
		assertEquals(MainActivity.class.getName(), nextScreen(login));
		assertEquals(ann.getObjectId(), UserData.getCurrentUserData(app).getObjectId());
		assertTrue(new GetBlackList(app).getIdFromDb().contains(bob.getObjectId()));
		assertTrue(new GetWatchee(app).getIdFromDb().contains(bob.getObjectId()));
	}

	@Test
	public void wrongPasswordShowsTheFailure() {
		Backend.profile(app, "ann");
		LoginActivity login = logIn("ann@example.com", "wrong");
		assertNull(nextScreen(login));
		// Only the start of the toast is fixed, namely the failure string; whatever follows it is
		// not checked.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(app.getString(R.string.failed)));
		assertFalse(login.isFinishing());
	}

	@Test
	public void firstLogInCreatesTheProfileFollowsTheOfficialAccountAndShowsTheGuide() {
		Backend.signUp(app, "first@example.com", "pw");
		LoginActivity login = logIn("first@example.com", "pw");
		assertEquals(NavigationActivity.class.getName(), nextScreen(login));
		assertFalse(UserData.getCurrentUserData(app).getObjectId().isEmpty());
		UserData official = new UserData();
		official.setObjectId(app.getString(R.string.official_user_object_id));
		BmobQuery<Watch> follows = new BmobQuery<Watch>();
		// Counts Watch records whose watchee is the account named by the official_user_object_id
		// resource; a count of exactly one shows that the first log-in added that follow once.
		follows.addWhereEqualTo("watchee", official);
		assertEquals(1, Backend.count(app, Watch.class, follows));

		NavigationActivity guide = Robolectric.buildActivity(NavigationActivity.class).setup().get();
		((ViewPager) guide.findViewById(R.id.navigation_viewPager)).setCurrentItem(NavigationActivity.contents.length - 1);
		guide.findViewById(R.id.navigation_button).performClick();
		assertEquals(MainActivity.class.getName(), nextScreen(guide));
	}

	@Test
	public void logOutFromSettingsClearsTheUserAndTheNextStartShowsLogin() {
		Backend.profile(app, "ann").saveToLocal(app);
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		settings.findViewById(R.id.settings_button_logout).performClick();
		// Logging out starts an intent, and that intent is passed to the running MainActivity
		// through newIntent; main is then expected to start LoginActivity in response.
		main.newIntent(shadowOf(settings).getNextStartedActivity());
		assertEquals(LoginActivity.class.getName(), nextScreen(main.get()));
		// After log-out the current user data still reads back, but with an empty object id rather
		// than null.
		assertEquals("", UserData.getCurrentUserData(app).getObjectId());
		assertEquals(LoginActivity.class.getName(), nextScreen(laterStart()));
	}

	@Test
	public void laterStartWithASignedInUserOpensMain() {
		Backend.profile(app, "ann").saveToLocal(app);
		assertEquals(MainActivity.class.getName(), nextScreen(laterStart()));
	}

	private SplashActivity laterStart() {
		// commit writes the preference before the splash is built, and the idle of 1200 ms lets
		// any delayed posts due within that time run before the next screen is read.
		app.getSharedPreferences(SplashActivity.class.getSimpleName(), Context.MODE_PRIVATE).edit()
				.putBoolean(SplashActivity.FIRST_TIME, false).commit();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
		return splash;
	}
}

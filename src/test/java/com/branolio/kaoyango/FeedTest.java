/*
 * Robolectric tests for the four post feeds of MainActivity, backed by the Backend helpers. Before
 * each test three profiles are created, twelve posts by bob and then one by eve are saved, and ann
 * is stored locally as the app's own profile. Each test adds its own block, watch or colleges,
 * opens MainActivity and reads the feed through the fragment in main_container, taking post
 * contents from its pull-to-refresh list's adapter. Backend.idle follows each step that sends
 * requests, so their callbacks have run on the main looper before anything is asserted.
 */
package com.branolio.kaoyango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import com.branolio.kaoyango.pulltorefresh.PullToRefreshListView;
import com.branolio.kaoyango.social.bmob.model.BlackList;
import com.branolio.kaoyango.social.bmob.model.College;
import com.branolio.kaoyango.social.bmob.model.Post;
import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.bmob.model.Watch;
import com.branolio.kaoyango.social.fragment.PostsMyWatchFragment;
import com.branolio.kaoyango.social.fragment.PostsSameAimFragment;
import com.branolio.kaoyango.social.fragment.PostsSameUndergraduateCollegeFragment;
import com.branolio.kaoyango.social.fragment.PostsWhatsHotFragment;
import com.branolio.kaoyango.social.myinterface.implementation.SetBlackList;
import com.branolio.kaoyango.social.myinterface.implementation.SetWatchee;

/** The four post feeds of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

	private final Context app = RuntimeEnvironment.getApplication();
	private UserData ann;
	private UserData bob;
	private UserData eve;

	@Before
	public void seed() {
		ann = Backend.profile(app, "ann");
		bob = Backend.profile(app, "bob");
		eve = Backend.profile(app, "eve");
		// Saved in order bob 0 to bob 11, then eve, so eve's post is the newest and bob 11 the
		// next.
		for (int i = 0; i < 12; i++) {
			post(bob, "bob " + i);
		}
		post(eve, "eve");
		// ann, who has no colleges, is the profile UserData.getCurrentUserData reads back later in
		// these tests.
		ann.saveToLocal(app);
	}

	private void post(UserData poster, String content) {
		Post post = new Post();
		post.setContent(content);
		post.setPoster(poster);
		Backend.save(app, post);
	}

	private static Fragment feed(MainActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
	}

	private static List<String> shown(MainActivity main) {
		ListView list = ((PullToRefreshListView) feed(main).getView().findViewById(R.id.listview_posts))
				.getRefreshableView();
		List<String> contents = new ArrayList<String>();
		// Reads every adapter item, not only the rows on screen.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			contents.add(((Post) list.getAdapter().getItem(i)).getContent());
		}
		return contents;
	}

	private static void pull(MainActivity main, boolean up) {
		Screens.pull((PullToRefreshListView) feed(main).getView().findViewById(R.id.listview_posts), up);
	}

	private MainActivity openMain() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Lets the feed's first query and its callbacks finish before any test reads the list.
		Backend.idle();
		return main;
	}

	@Test
	public void hotFeedShowsTenNewestPostsLeavesBlockedUsersOutAndPullsForMore() {
		BlackList block = new BlackList();
		block.setGoodGuy(ann);
		block.setBadGuy(eve);
		new SetBlackList(app).addToDbBlackList(block);
		MainActivity main = openMain();
		assertTrue(feed(main) instanceof PostsWhatsHotFragment);
		// With eve blocked by ann, the first page is the ten newest posts of bob: bob 11 down to
		// bob 2.
		List<String> firstPage = shown(main);
		assertEquals(10, firstPage.size());
		assertEquals("bob 11", firstPage.get(0));
		pull(main, true);
		// Pulling up loads the last two, bob 1 and bob 0, making twelve.
		assertEquals(12, shown(main).size());
		assertEquals("bob 0", shown(main).get(11));
		// Pulling down reloads from the start, so the list goes back to the first page.
		pull(main, false);
		assertEquals(firstPage, shown(main));
	}

	@Test
	public void eachNavigationEntryOpensItsFeedAndTheWatchedFeedShowsWatchedPosters() {
		Watch watch = new Watch();
		watch.setWatcher(ann);
		watch.setWatchee(eve);
		new SetWatchee(app).addWatcheeToDb(watch);
		MainActivity main = openMain();
		Class<?>[] feeds = { PostsWhatsHotFragment.class, PostsSameAimFragment.class,
				PostsSameUndergraduateCollegeFragment.class, PostsMyWatchFragment.class };
		// Positions are visited from 3 down to 0, so the later selection of 3 is a real change of
		// item.
		for (int position = feeds.length - 1; position >= 0; position--) {
			main.getActionBar().setSelectedNavigationItem(position);
			Backend.idle();
			assertEquals(feeds[position], feed(main).getClass());
		}
		main.getActionBar().setSelectedNavigationItem(3);
		Backend.idle();
		// ann watches only eve, so the watched feed holds eve's one post.
		assertEquals(List.of("eve"), shown(main));
	}

	@Test
	public void sameAimFeedAsksForACollegeSavesTheChoiceAndShowsItsPosts() {
		College tsinghua = new College();
		tsinghua.setName("Tsinghua University");
		Backend.save(app, tsinghua);
		College peking = new College();
		peking.setName("Peking University");
		Backend.save(app, peking);
		eve.setGraduateCollege(tsinghua);
		Backend.update(app, eve);
		MainActivity main = openMain();
		main.getActionBar().setSelectedNavigationItem(1);
		Backend.idle();
		// ann has no graduate college, so choosing this feed shows a dialog whose positive button
		// starts the college chooser for a result.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Backend.idle();
		ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		ChooseCollegeActivity chooser = Robolectric.buildActivity(ChooseCollegeActivity.class, request.intent)
				.setup().get();
		Backend.idle();
		((EditText) chooser.findViewById(R.id.editText)).setText("Tsing");
		Backend.idle();
		ListView colleges = chooser.findViewById(R.id.listview);
		assertEquals(1, colleges.getAdapter().getCount());
		// A null view is enough to pick row 0, Tsinghua, and set the chooser's result.
		colleges.performItemClick(null, 0, 0);
		// The chooser's result is handed back to MainActivity by hand, standing in for the chooser
		// finishing.
		shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
		Backend.idle();
		assertEquals(tsinghua.getObjectId(), UserData.getCurrentUserData(app).getGraduateCollege().getObjectId());
		// eve is the only profile with Tsinghua as her graduate college, so her post is the one
		// shown.
		assertEquals(List.of("eve"), shown(main));
	}
}

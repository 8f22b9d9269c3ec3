/*
 * Exercises the social screens end to end against the backend kept by Backend. It covers the
 * find-people list and its filter panel, watching and blocking from a profile, how the main feed's
 * action-bar choices 0 to 3 pick posts, and private messages from writing through polling,
 * previews and conversations. Each test seeds users, colleges, posts and messages through Backend,
 * opens the main screen for one user through Screens, and reaches the screen under test by clicks.
 * Private helpers wrap the repeated steps: opening find-people from the side panel, a poster's
 * profile from the feed, the profile's more menu, one feed choice, and the message icon's previews
 * and a conversation.
 */
package com.branolio.kaoyango;

import static com.branolio.kaoyango.Screens.row;
import static com.branolio.kaoyango.Screens.shown;
import static com.branolio.kaoyango.Screens.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.*;

import cn.bmob.v3.BmobQuery;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import com.branolio.kaoyango.pulltorefresh.PullToRefreshListView;
import com.branolio.kaoyango.social.bmob.model.*;
import com.branolio.kaoyango.social.myinterface.implementation.*;

/** Issue 5: finding people, watching and blocking them, and private messages. */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {

	private final Context app = RuntimeEnvironment.getApplication();

	private FindPeopleActivity findPeople(MainActivity main) {
		ListView entries = main.findViewById(R.id.social_main_drawer_listview);
		// Position 2 of the side panel's list starts find people, as MainScreenTest also checks.
		entries.performItemClick(null, 2, entries.getItemIdAtPosition(2));
		return Screens.open(main, FindPeopleActivity.class);
	}

	@Test
	public void findPeopleListsUsersWithANameTenAPageAndARowOpensTheirProfile() {
		College alpha = Backend.college(app, "Alpha U");
		College beta = Backend.college(app, "Beta U");
		UserData ann = Backend.profile(app, "ann", alpha, beta);
		// Beside ann and the ten named users, one record without a name and one with an empty name
		// are saved. The counts of 10 and then 11 below leave no room for either, so nameless
		// users are left out.
		Backend.save(app, new UserData());
		Backend.profile(app, "");
		for (int i = 1; i <= 10; i++) {
			Backend.profile(app, "user" + i, beta, alpha);
		}
		FindPeopleActivity find = findPeople(Screens.mainFor(ann));
		PullToRefreshListView people = find.findViewById(R.id.listView);
		// One page holds ten: ann plus user1 to user9. user10 arrives only with the pull, which
		// makes 11.
		assertEquals(asList("ann", "user1", "user2", "user3", "user4", "user5", "user6", "user7", "user8", "user9"),
				texts(people, R.id.people_name));
		View row = row(people, 1);
		// user1 was saved with beta before alpha, yet the row shows Alpha U as undergraduate and
		// Beta U as graduate, so Backend.profile's second college is the undergraduate one. The
		// join date is the part of createdAt before its first space.
		assertEquals(asList("user1 here", "Alpha U", "Beta U", "Joined " + ann.getCreatedAt().split(" ")[0]),
				shown(row, R.id.people_whatsup, R.id.people_undergraduate, R.id.people_graduate, R.id.people_date));
		Screens.pull(people, true);
		assertEquals(11, texts(people, R.id.people_name).size());
		// Passes the row view, its position and id as a real tap would.
		people.getRefreshableView().performItemClick(row, 1, 1);
		ShowUserDataActivity profile = Screens.open(find, ShowUserDataActivity.class);
		assertEquals(asList("user1"), shown(row(profile.findViewById(R.id.show_user_listview), 0), R.id.textview_user_name_other));
	}

	@Test
	public void theFilterPanelNarrowsTheListToTheSameTargetOrUndergraduateCollege() {
		College alpha = Backend.college(app, "Alpha U");
		College beta = Backend.college(app, "Beta U");
		College gamma = Backend.college(app, "Gamma U");
		UserData ann = Backend.profile(app, "ann", alpha, beta);
		Backend.profile(app, "bob", alpha, gamma);
		Backend.profile(app, "carl", gamma, beta);
		// dan has no colleges and so matches neither filter.
		Backend.profile(app, "dan");
		FindPeopleActivity find = findPeople(Screens.mainFor(ann));
		View panel = find.findViewById(R.id.find_people_drawer_container);
		ListView filters = find.findViewById(R.id.fragment_find_people_drawer_list_view);
		shadowOf(find).clickMenuItem(R.id.action_filter);
		assertEquals(View.VISIBLE, panel.getVisibility());
		// Filter 0 keeps users whose first college (the target) matches ann's (alpha): ann and
		// bob. Filter 1 keeps those sharing her undergraduate college (beta): ann and carl.
		// Choosing a filter also closes the panel.
		filters.performItemClick(null, 0, 0);
		Backend.idle();
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals(asList("ann", "bob"), texts(find.findViewById(R.id.listView), R.id.people_name));
		shadowOf(find).clickMenuItem(R.id.action_filter);
		filters.performItemClick(null, 1, 1);
		Backend.idle();
		assertEquals(asList("ann", "carl"), texts(find.findViewById(R.id.listView), R.id.people_name));
	}

	private ShowUserDataActivity firstPostersProfile(MainActivity main) {
		// Tapping the poster's icon on the first feed row opens that poster's profile.
		row(main.findViewById(R.id.listview_posts), 0).findViewById(R.id.iv_icon_posts).performClick();
		return Screens.open(main, ShowUserDataActivity.class);
	}

	/** Clicks an item of the profile's "more" menu; returns the title the item had. */
	private String clickMore(ShowUserDataActivity profile, int item) {
		// The title is read before the action runs because the action flips it: the first click
		// returns "watch", the second the undo title.
		shadowOf(profile).clickMenuItem(R.id.menu_show_user_data_more);
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		String title = popup.getMenu().findItem(item).getTitle().toString();
		popup.getMenu().performIdentifierAction(item, 0);
		Backend.idle();
		return title;
	}

	/** The posts of the main screen's feed at this place of the action bar's list. */
	private List<String> feed(MainActivity main, int place) {
		// Each navigation item reloads the feed with a different filter before the post texts are
		// read.
		main.getActionBar().setSelectedNavigationItem(place);
		Backend.idle();
		return texts(main.findViewById(R.id.listview_posts), R.id.tv_content_posts);
	}

	@Test
	public void watchingAndBlockingFromAProfileChangeTheRowsTheLocalListsAndTheFeeds() {
		UserData bob = Backend.profile(app, "bob");
		Backend.post(app, bob, "from bob");
		UserData ann = Backend.profile(app, "ann");
		MainActivity main = Screens.mainFor(ann);
		ShowUserDataActivity profile = firstPostersProfile(main);
		assertEquals(asList("from bob"), texts(profile.findViewById(R.id.show_user_listview), R.id.content_in_single_user_listview));
		// These two queries match the watch and block records between the two users; they are
		// counted on the backend after each menu action.
		BmobQuery<Watch> watches = new BmobQuery<Watch>();
		watches.addWhereEqualTo("watcher", ann);
		watches.addWhereEqualTo("watchee", bob);
		BmobQuery<BlackList> blocks = new BmobQuery<BlackList>();
		blocks.addWhereEqualTo("goodGuy", ann);
		blocks.addWhereEqualTo("badGuy", bob);

		assertEquals(app.getString(R.string.social_watch), clickMore(profile, R.id.menu_item_edit_watch));
		// One watch both creates a Watch record and adds bob's id to the local list that feed
		// choice 3 keeps to.
		assertEquals(1, Backend.count(app, Watch.class, watches));
		assertEquals(asList(bob.getObjectId()), new GetWatchee(app).getIdFromDb());
		assertEquals(asList("from bob"), feed(main, 3));
		// The second click undoes the watch, removing the record and the local id and showing a
		// success toast.
		assertEquals(app.getString(R.string.text_watch), clickMore(profile, R.id.menu_item_edit_watch));
		assertEquals(app.getString(R.string.operation_success), ShadowToast.getTextOfLatestToast());
		assertEquals(0, Backend.count(app, Watch.class, watches));
		assertEquals(Collections.emptyList(), new GetWatchee(app).getIdFromDb());

		assertEquals(app.getString(R.string.social_block), clickMore(profile, R.id.menu_item_edit_shield));
		assertEquals(1, Backend.count(app, BlackList.class, blocks));
		assertEquals(asList(bob.getObjectId()), new GetBlackList(app).getIdFromDb());
		// With bob blocked, feed 0 drops his only post and is left empty.
		assertEquals(Collections.emptyList(), feed(main, 0));
		assertEquals(app.getString(R.string.text_shield), clickMore(profile, R.id.menu_item_edit_shield));
		assertEquals(0, Backend.count(app, BlackList.class, blocks));
		assertEquals(Collections.emptyList(), new GetBlackList(app).getIdFromDb());
	}

	@Test
	public void theFeedsLeaveOutBlockedPostersAndKeepToWatchedPostersOrTheSameCollege() {
		College alpha = Backend.college(app, "Alpha U");
		College beta = Backend.college(app, "Beta U");
		College gamma = Backend.college(app, "Gamma U");
		UserData ann = Backend.profile(app, "ann", alpha, beta);
		UserData bob = Backend.profile(app, "bob", alpha, beta);
		UserData carl = Backend.profile(app, "carl", alpha, gamma);
		UserData dan = Backend.profile(app, "dan", gamma, beta);
		for (UserData poster : asList(ann, bob, carl, dan)) {
			Backend.post(app, poster, "from " + poster.getName());
		}
		MainActivity main = Screens.mainFor(ann);
		Watch watch = new Watch(); // the local lists, as logging in fills them: ann watches carl, blocks bob
		watch.setWatchee(carl);
		new SetWatchee(app).addWatcheeToDb(watch);
		BlackList block = new BlackList();
		block.setBadGuy(bob);
		new SetBlackList(app).addToDbBlackList(block);
		// The posts were made in the order ann, bob, carl, dan and show newest first. Choice 3
		// keeps watched posters: carl. Choice 1 keeps the same first college (alpha) without the
		// blocked bob: carl, ann. Choice 2 keeps the same second college (beta): dan, ann. Choice
		// 0 keeps all but bob.
		assertEquals(asList("from carl"), feed(main, 3));
		assertEquals(asList("from carl", "from ann"), feed(main, 1));
		assertEquals(asList("from dan", "from ann"), feed(main, 2));
		assertEquals(asList("from dan", "from carl", "from ann"), feed(main, 0));
	}

	@Test
	public void aMessageWrittenOnAProfileNeedsTextIsReadableOnlyByTheRecipientAndKeptAsSent() {
		UserData bob = Backend.profile(app, "bob");
		Backend.post(app, bob, "from bob");
		ShowUserDataActivity profile = firstPostersProfile(Screens.mainFor(Backend.profile(app, "ann")));
		shadowOf(profile).clickMenuItem(R.id.action_bar_button_send_new_private_message);
		WritePrivateMessageActivity writer = Screens.open(profile, WritePrivateMessageActivity.class);
		shadowOf(writer).clickMenuItem(R.id.action_write_private_send);
		// An empty send only shows the prompt toast and leaves the writer open.
		assertEquals(app.getString(R.string.input_post_content), ShadowToast.getTextOfLatestToast());
		((EditText) writer.findViewById(R.id.edit_private_message_content)).setText("hi bob");
		shadowOf(writer).clickMenuItem(R.id.action_write_private_send);
		Backend.idle();
		assertTrue(writer.isFinishing());
		// Zero while ann is the current user and one after logging in as bob: only the recipient
		// can read the message.
		assertEquals(0, Backend.count(app, PrivateMessage.class, new BmobQuery<PrivateMessage>()));
		Backend.logIn(app, "bob");
		assertEquals(1, Backend.count(app, PrivateMessage.class, new BmobQuery<PrivateMessage>()));
		// The sender's local copy is listed under bob and has the content but a null sender.
		PrivateMessage kept = new GetPrivateMessage(app).getFromDatabase(bob).get(0);
		assertEquals("hi bob", kept.getContent());
		assertNull(kept.getMessageSender());
	}

	private int messageIcon(MainActivity main) {
		TextView item = main.findViewById(R.id.action_main_message);
		return shadowOf(item.getCompoundDrawables()[0]).getCreatedFromResId();
	}

	@Test
	public void unreadMessagesAreFetchedEvery30sMarkedReadKeptAndFlagged() {
		UserData bob = Backend.profile(app, "bob");
		UserData ann = Backend.profile(app, "ann");
		MainActivity main = Screens.mainFor(ann);
		Backend.message(app, bob, ann, "hi ann");
		// At 29 s the icon is unchanged; one more second reaches 30 s, and the poll then finds the
		// message and switches the icon.
		ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
		assertEquals(R.drawable.ic_message, messageIcon(main));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(R.drawable.ic_message_new, messageIcon(main));
		// The poll also marked the message as read on the backend.
		BmobQuery<PrivateMessage> read = new BmobQuery<PrivateMessage>();
		read.addWhereEqualTo("ifRead", PrivateMessage.IF_READ_YES);
		assertEquals(1, Backend.count(app, PrivateMessage.class, read));
		// The received copy is kept locally under bob with its sender set, unlike a sent copy.
		PrivateMessage kept = new GetPrivateMessage(app).getFromDatabase(bob).get(0);
		assertEquals(asList("hi ann", "bob"), asList(kept.getContent(), kept.getMessageSender().getName()));
	}

	@Test
	public void messagesKeptUnreadMarkTheIconAfterARestartUntilThePreviewsAreOpened() {
		UserData ann = Backend.profile(app, "ann");
		Backend.message(app, Backend.profile(app, "bob"), ann, "hi ann");
		assertEquals(R.drawable.ic_message_new, messageIcon(Screens.mainFor(ann)));
		// A fresh MainActivity, as after a restart, still shows the new-message icon from the
		// unread messages kept on the device.
		MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
		Backend.idle();
		assertEquals(R.drawable.ic_message_new, messageIcon(restarted));
		previews(restarted);
		// Once the previews have been opened, the next start shows the plain icon.
		assertEquals(R.drawable.ic_message, messageIcon(Robolectric.buildActivity(MainActivity.class).setup().get()));
	}

	private ListView previews(MainActivity main) {
		shadowOf(main).clickMenuItem(R.id.action_main_message);
		return Screens.open(main, PrivateMessagePreviewActivity.class).findViewById(R.id.listview_private_message_preview);
	}

	private PrivateMessageActivity openConversation(ListView previews, int position) {
		previews.performItemClick(row(previews, position), position, position);
		return Screens.open((Activity) previews.getContext(), PrivateMessageActivity.class);
	}

	@Test
	public void theMessageIconListsCorrespondentsAndARowShowsTheConversationInOrder() {
		UserData bob = Backend.profile(app, "bob");
		UserData ann = Backend.profile(app, "ann");
		Backend.message(app, bob, ann, "hi ann");
		Backend.message(app, Backend.profile(app, "carl"), ann, "hello from carl");
		MainActivity main = Screens.mainFor(ann);
		LockSupport.parkNanos(1_100_000_000L); // rows are timed by the server in seconds: answer a second later
		// ann's answer is also stored locally as sent, so bob's preview row shows it as the latest
		// text.
		new SetPrivateMessage(app).addToDatabaseMessageSend(Backend.message(app, ann, bob, "hi bob"));
		ListView previews = previews(main);
		// bob leads after the later answer, and each row shows its latest message.
		assertEquals(asList("bob", "carl"), texts(previews, R.id.textView1));
		assertEquals(asList("hi bob", "hello from carl"), texts(previews, R.id.textView2));
		ListView talk = openConversation(previews, 0).findViewById(R.id.listview_private_message);
		assertEquals(asList("hi ann"), shown(row(talk, 0), R.id.tv_receive_message));
		// The conversation runs in time order: bob's received line first, then ann's reply.
		assertEquals(asList("hi bob"), shown(row(talk, 1), R.id.tv_send_content));
	}

	private void assertOffersTheProfileEditor(Activity screen) {
		// Accepting the dialog must start the profile editor.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Backend.idle();
		assertEquals(WriteUserDataActivity.class.getName(), AccountTest.nextScreen(screen));
	}

	@Test
	public void withoutANamePostingAndFindingPeopleOfferTheProfileEditorAndMessagesAskForTheName() {
		UserData ann = Backend.profile(app, "ann");
		Backend.message(app, Backend.profile(app, "bob"), ann, "hi ann");
		MainActivity main = Screens.mainFor(ann);
		// The name is cleared only in the local profile and after the main screen opened. So
		// posting, finding people and messaging each meet a user without a name.
		ann.setName("");
		ann.saveToLocal(app);
		shadowOf(main).clickMenuItem(R.id.imageview_menu_action_add_new_post);
		assertOffersTheProfileEditor(main);
		assertOffersTheProfileEditor(findPeople(main));
		openConversation(previews(main), 0);
		// Opening a conversation asks for a name in a dialog. The answer is saved both to the
		// backend's record and to the local current user.
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) ask.findViewById(R.id.edittext_dialog_input)).setText("Ann Lee");
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Backend.idle();
		assertEquals("Ann Lee", Backend.stored(app, ann).getName());
		assertEquals("Ann Lee", UserData.getCurrentUserData(app).getName());
	}
}

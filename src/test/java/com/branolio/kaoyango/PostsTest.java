/*
 * Drives the post, comment and profile screens under Robolectric and checks both what the lists
 * show and what the backend stores. Each test starts from a main screen where one user is signed
 * in, built by Screens.mainFor. It follows each activity the app starts with Screens.open and
 * hands that activity's result back with Screens.close. It calls Backend.idle after an action and
 * before asserting on anything the action changes. The private helpers bundle user paths that
 * several tests repeat, such as opening the writer, the first post of the feed, the own profile or
 * the icon cropper.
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
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import cn.bmob.v3.BmobACL;
import cn.bmob.v3.BmobQuery;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import com.branolio.kaoyango.pulltorefresh.PullToRefreshListView;
import com.branolio.kaoyango.social.bmob.model.Comment;
import com.branolio.kaoyango.social.bmob.model.Post;
import com.branolio.kaoyango.social.bmob.model.UserData;

/** Issue 4: writing and reading posts and comments, and the own profile. */
@RunWith(RobolectricTestRunner.class)
public class PostsTest {

	/**
	 * The test application, used both to resolve string resources and as the context for every
	 * Backend and Screens call.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * Taps the feed's add-post menu item; Screens.open fails unless the activity started next is a
	 * WritePostActivity.
	 */
	private WritePostActivity writePost(MainActivity main) {
		shadowOf(main).clickMenuItem(R.id.imageview_menu_action_add_new_post);
		return Screens.open(main, WritePostActivity.class);
	}

	/**
	 * Sending an empty post only raises a prompt toast. After text is entered, the post is saved,
	 * the writer finishes and the feed's first row shows it. Another user can count it but not
	 * write to it, while its author can.
	 */
	@Test
	public void aPostWrittenFromTheFeedNeedsTextIsReadableByAllWritableByItsAuthorAndListed() {
		// Bob's profile has to exist here, because the test logs in as him later.
		Backend.profile(app, "bob");
		MainActivity main = Screens.mainFor(Backend.profile(app, "ann"));
		WritePostActivity writer = writePost(main);
		// The content box is still empty, so this send is expected to be refused with the
		// input_post_content toast.
		shadowOf(writer).clickMenuItem(R.id.action_write_post_send);
		assertEquals(app.getString(R.string.input_post_content), ShadowToast.getTextOfLatestToast());
		((EditText) writer.findViewById(R.id.edit_write_post_content)).setText("Hello all");
		shadowOf(writer).clickMenuItem(R.id.action_write_post_send);
		Backend.idle();
		// Screens.close asserts that the writer is finishing and passes its result back to the
		// feed.
		Screens.close(main, writer);
		PullToRefreshListView feed = main.findViewById(R.id.listview_posts);
		assertEquals(asList("ann", "Hello all"), shown(row(feed, 0), R.id.tv_name_posts, R.id.tv_content_posts));
		// Row 0 of the feed shows this post, so the adapter item at position 0 is the saved Post
		// that the ACL checks below use.
		Post post = (Post) feed.getRefreshableView().getItemAtPosition(0);
		Backend.logIn(app, "bob");
		// Run as bob, a count of 1 shows that he can read ann's post.
		assertEquals(1, Backend.count(app, Post.class, new BmobQuery<Post>()));
		assertFalse(Backend.writable(app, post));
		Backend.logIn(app, "ann");
		assertTrue(Backend.writable(app, post));
	}

	/**
	 * Back while writing asks first. The negative button dismisses the question and keeps the
	 * writer open; a second back followed by the positive button finishes it.
	 */
	@Test
	public void backWhileWritingAsksWhetherToGiveUp() {
		WritePostActivity writer = writePost(Screens.mainFor(Backend.profile(app, "ann")));
		writer.onBackPressed();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.ask_give_up_writing_post), shadowOf(ask).getTitle());
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Backend.idle();
		// The assertion passes only when the dialog is closed and the writer is not finishing.
		assertFalse(ask.isShowing() || writer.isFinishing());
		writer.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Backend.idle();
		assertTrue(writer.isFinishing());
	}

	/**
	 * Tapping the content text of the first feed row is the way a post is opened; Screens.open
	 * checks that a PostCommentsActivity was started.
	 */
	private PostCommentsActivity openFirstPostOfTheFeed(MainActivity main) {
		row(main.findViewById(R.id.listview_posts), 0).findViewById(R.id.tv_content_posts).performClick();
		return Screens.open(main, PostCommentsActivity.class);
	}

	/**
	 * Types TEXT, taps send and waits on Backend.idle so that the save and the list update are in
	 * place before the caller asserts.
	 */
	private void sendComment(PostCommentsActivity reader, String text) {
		((EditText) reader.findViewById(R.id.edittext_comments_content)).setText(text);
		reader.findViewById(R.id.imageview_comments_send).performClick();
		Backend.idle();
	}

	/**
	 * Seven comments with a page size of five: the first load shows c1 to c5, and one pull up adds
	 * the remaining two, c6 and c7. Row 0 of the comment list is a header showing the poster and
	 * the post text; texts leaves it out because it has no comment_content view.
	 */
	@Test
	public void aTappedPostShowsItsTextPosterAndCommentsFiveAPage() {
		Backend.post(app, Backend.profile(app, "bob"), "Exam tips", "c1", "c2", "c3", "c4", "c5", "c6", "c7");
		MainActivity main = Screens.mainFor(Backend.profile(app, "ann"));
		assertEquals(asList("7 comments"), shown(row(main.findViewById(R.id.listview_posts), 0), R.id.tv_count_comment_posts));
		PullToRefreshListView list = openFirstPostOfTheFeed(main).findViewById(R.id.listview_comments);
		assertEquals(asList("bob", "Exam tips"), shown(row(list, 0), R.id.post_name, R.id.post_content));
		assertEquals(asList("c1", "c2", "c3", "c4", "c5"), texts(list, R.id.comment_content));
		Screens.pull(list, true);
		assertEquals(asList("c1", "c2", "c3", "c4", "c5", "c6", "c7"), texts(list, R.id.comment_content));
	}

	/**
	 * After sending, the new comment comes last with the sender's name, the box is emptied and a
	 * comment_sent toast appears. Exactly one stored Comment matches both the post and the text.
	 */
	@Test
	public void aSentCommentIsSavedAddedAtTheEndAndTheBoxCleared() {
		Post post = Backend.post(app, Backend.profile(app, "bob"), "Exam tips", "first");
		PostCommentsActivity reader = openFirstPostOfTheFeed(Screens.mainFor(Backend.profile(app, "ann")));
		sendComment(reader, "Thanks");
		PullToRefreshListView list = reader.findViewById(R.id.listview_comments);
		assertEquals(asList("first", "Thanks"), texts(list, R.id.comment_content));
		assertEquals(asList("bob", "ann"), texts(list, R.id.comment_name));
		assertEquals("", ((EditText) reader.findViewById(R.id.edittext_comments_content)).getText().toString());
		assertEquals(app.getString(R.string.comment_sent), ShadowToast.getTextOfLatestToast());
		// Filters on the post pointer as well as the text, so a comment with the same words on
		// another post would not be counted.
		BmobQuery<Comment> sent = new BmobQuery<Comment>();
		sent.addWhereEqualTo("post", post);
		sent.addWhereEqualTo("content", "Thanks");
		assertEquals(1, Backend.count(app, Comment.class, sent));
	}

	/**
	 * Two comments fill less than a page, so a pull up has to fetch what was added since. That
	 * means ann's own "mine", already shown locally, and bob's c3 sent directly to the backend.
	 * The expected list holds four entries, not five, so "mine" must not appear twice.
	 */
	@Test
	public void pullingUpAfterAShortPageShowsTheCommentsAddedSinceEachOnce() {
		UserData bob = Backend.profile(app, "bob");
		Post post = Backend.post(app, bob, "Exam tips", "c1", "c2");
		PostCommentsActivity reader = openFirstPostOfTheFeed(Screens.mainFor(Backend.profile(app, "ann")));
		sendComment(reader, "mine");
		Backend.comment(app, post, bob, "c3");
		Screens.pull(reader.findViewById(R.id.listview_comments), true);
		assertEquals(asList("c1", "c2", "mine", "c3"), texts(reader.findViewById(R.id.listview_comments), R.id.comment_content));
	}

	/**
	 * The drawer's header is the way into the signed-in user's own profile.
	 */
	private ShowUserDataActivity ownProfile(MainActivity main) {
		main.findViewById(R.id.relativelayout_drawer_head).performClick();
		return Screens.open(main, ShowUserDataActivity.class);
	}

	/**
	 * Header views in the order the tests compare them. The graduate college shows in
	 * textview_aims and the undergraduate college in textview_own, as the editing test's picks and
	 * stored values bear out.
	 */
	private static final int[] HEADER = { R.id.textview_user_name, R.id.textview_whatsup, R.id.textview_aims, R.id.textview_own };

	/**
	 * Six posts by ann, newest first and five to a page. Row 0 is the profile header, rows 1 to 5
	 * hold post 6 down to post 2, and after a pull up row 6 holds "oldest" with its two comments.
	 * Tapping that row opens its comment screen.
	 */
	@Test
	public void theOwnProfileFromThePanelShowsTheDataAndOwnPostsFiveAPageEachOpeningThePost() {
		UserData ann = Backend.profile(app, "ann", Backend.college(app, "Alpha U"), Backend.college(app, "Beta U"));
		Backend.post(app, ann, "oldest", "c1", "c2");
		// Adds posts 2 to 6 after "oldest", so "oldest" is the earliest of the six.
		for (int i = 2; i <= 6; i++) {
			Backend.post(app, ann, "post " + i);
		}
		ShowUserDataActivity profile = ownProfile(Screens.mainFor(ann));
		PullToRefreshListView posts = profile.findViewById(R.id.show_user_listview);
		assertEquals(asList("ann", "ann here", "Alpha U", "Beta U"), shown(row(posts, 0), HEADER));
		assertEquals(asList("post 6", "post 5", "post 4", "post 3", "post 2"), texts(posts, R.id.content_in_single_user_listview));
		Screens.pull(posts, true);
		// Position 6 is the header plus the five posts of the first page.
		View oldest = row(posts, 6);
		assertEquals(asList("oldest", "Comments: 2"),
				shown(oldest, R.id.content_in_single_user_listview, R.id.number_of_comment_in_single_user_listview));
		oldest.performClick();
		PostCommentsActivity reader = Screens.open(profile, PostCommentsActivity.class);
		assertEquals(asList("ann", "oldest"), shown(row(reader.findViewById(R.id.listview_comments), 0), R.id.post_name, R.id.post_content));
	}

	/** Taps a college button of the profile editor and picks the college at POSITION in the chooser. */
	private void chooseCollege(WriteUserDataActivity editor, int button, int position) {
		// Each college button opens its own chooser, which returns the pick through Screens.close.
		editor.findViewById(button).performClick();
		ChooseCollegeActivity chooser = Screens.open(editor, ChooseCollegeActivity.class);
		ListView colleges = chooser.findViewById(R.id.listview);
		// The item id passed is the position itself; the test expects position 0 to hold Alpha U
		// and position 1 Beta U.
		colleges.performItemClick(row(colleges, position), position, position);
		Screens.close(editor, chooser);
	}

	/**
	 * The profile's overflow menu opens a popup, and its Edit item opens the editor. After the
	 * editor confirms, the header shows the new values. Both the backend record and the locally
	 * cached current user hold the name, status, gender and both college ids.
	 */
	@Test
	public void editingTheOwnProfileFromItsMenuSavesItToBmobAndTheCacheAndShowsIt() {
		String alpha = Backend.college(app, "Alpha U").getObjectId();
		String beta = Backend.college(app, "Beta U").getObjectId();
		UserData ann = Backend.profile(app, "ann");
		ShowUserDataActivity profile = ownProfile(Screens.mainFor(ann));
		shadowOf(profile).clickMenuItem(R.id.menu_show_user_data_more);
		// Robolectric shows no real popup, so Edit is chosen by calling the item's action on the
		// latest popup's menu.
		ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.show_user_data_menu_edit, 0);
		WriteUserDataActivity editor = Screens.open(profile, WriteUserDataActivity.class);
		((EditText) editor.findViewById(R.id.edit_write_user_data_name)).setText("Ann Lee");
		((EditText) editor.findViewById(R.id.edit_write_user_data_status)).setText("studying");
		editor.findViewById(R.id.female).performClick();
		chooseCollege(editor, R.id.button_write_user_data_graduate_college, 0);
		chooseCollege(editor, R.id.button_write_user_data_undergraduate_college, 1);
		shadowOf(editor).clickMenuItem(R.id.action_write_user_data_confirm);
		Backend.idle();
		Screens.close(profile, editor);

		assertEquals(asList("Ann Lee", "studying", "Alpha U", "Beta U"), shown(row(profile.findViewById(R.id.show_user_listview), 0), HEADER));
		// The same five values are checked on the backend copy and on the local cache, so a save
		// that reaches only one of them fails.
		for (UserData saved : asList(Backend.stored(app, ann), UserData.getCurrentUserData(app))) {
			assertEquals(asList("Ann Lee", "studying", UserData.GENDER_FEMALE, alpha, beta), asList(saved.getName(), saved.getWhatsup(),
					saved.getGender(), saved.getGraduateCollege().getObjectId(), saved.getUndergraduateCollege().getObjectId()));
		}
	}

	/** A 400 by 300 picture in the cache. */
	private File picture() throws Exception {
		// PNG is lossless, so the quality of 100 does not change the output. The
		// try-with-resources closes the stream before the file is read back.
		File photo = new File(app.getCacheDir(), "photo.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return photo;
	}

	/** On ANN's own profile, picks a picture from the gallery and crops it; returns the profile's header. */
	private View cropNewIcon(UserData ann) throws Exception {
		ShowUserDataActivity profile = ownProfile(Screens.mainFor(ann));
		View header = row(profile.findViewById(R.id.show_user_listview), 0);
		header.findViewById(R.id.textview_select_icon).performClick();
		// Item 1 of the icon dialog is the gallery choice, which the next line confirms by
		// checking the started intent's action and type.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent pick = shadowOf(profile).getNextStartedActivity();
		assertEquals(asList(Intent.ACTION_GET_CONTENT, "image/*"), asList(pick.getAction(), pick.getType()));
		// Feeds the 400 by 300 picture back as the gallery's answer, which opens the cropper.
		shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
		CropImageActivity crop = Screens.open(profile, CropImageActivity.class);
		shadowOf(crop).clickMenuItem(R.id.it_edit_image_edit);
		// The cropper must finish, and its result goes back to the profile, which then saves and
		// uploads the icon.
		Screens.close(profile, crop);
		return header;
	}

	/**
	 * A 400 by 300 picture cropped to 200 by 200 is both uploaded and shown at that size. The
	 * stored icon's file URL equals the icon URL in the local cache.
	 */
	@Test
	public void aGalleryPictureCroppedTo200IsSavedUploadedSetOnTheProfileAndShown() throws Exception {
		UserData ann = Backend.profile(app, "ann");
		View header = cropNewIcon(ann);

		String url = Backend.stored(app, ann).getIcon().getFileUrl();
		assertEquals(url, UserData.getCurrentUserData(app).getIconUrl());
		Bitmap shown = ((BitmapDrawable) ((ImageView) header.findViewById(R.id.imageview_icon)).getDrawable()).getBitmap();
		// The backend's file URL is a file URI, so its path can be decoded straight from disk.
		Bitmap uploaded = BitmapFactory.decodeFile(Uri.parse(url).getPath());
		assertEquals(asList(200, 200, 200, 200), asList(shown.getWidth(), shown.getHeight(), uploaded.getWidth(), uploaded.getHeight()));
	}

	@Test
	public void aFailedIconUploadOrProfileUpdateClosesTheProgressAndSaysSo() throws Exception {
		UserData ann = Backend.profile(app, "ann");
		File store = new File(app.getFilesDir(), "bmob-files"); // the stand-in's storage: a plain file in its place fails each write
		// createNewFile returns true only if nothing was at that path, which proves the blocking
		// file is in place.
		assertTrue(store.createNewFile());
		cropNewIcon(ann);
		assertEquals(asList(false, app.getString(R.string.save_failed)), asList(ShadowDialog.getLatestDialog().isShowing(), ShadowToast.getTextOfLatestToast()));
		// Deleting the blocking file lets uploads work again, so the second crop gets as far as
		// the profile update.
		assertTrue(store.delete());
		// An ACL with read access alone for ann's user, once stored by Backend.update, leaves her
		// unable to write her own profile record.
		BmobACL readOnly = new BmobACL();
		readOnly.setReadAccess(ann.getUserGo(), true);
		ann.setACL(readOnly);
		Backend.update(app, ann);
		cropNewIcon(ann);
		assertEquals(asList(false, app.getString(R.string.failure)), asList(ShadowDialog.getLatestDialog().isShowing(), ShadowToast.getTextOfLatestToast()));
	}

	private ActivityController<CropImageActivity> cropper(File picture) {
		// Starts the cropper directly, passing the picture's file URI in the "Uri" extra and
		// taking the activity through setup.
		return Robolectric.buildActivity(CropImageActivity.class, new Intent(app, CropImageActivity.class).putExtra("Uri", Uri.fromFile(picture))).setup();
	}

	@Test
	public void theCropperCropsAfterARotationAndClosesOnAPictureItCannotOpen() throws Exception {
		// recreate rebuilds the activity as a rotation does, so the crop has to work from the
		// restored state and still return a 200 pixel wide bitmap in "data".
		CropImageActivity crop = cropper(picture()).recreate().get();
		shadowOf(crop).clickMenuItem(R.id.it_edit_image_edit);
		assertEquals(200, ((Bitmap) shadowOf(crop).getResultIntent().getParcelableExtra("data")).getWidth());
		// A file that does not exist cannot be decoded, so the cropper finishes at once and shows
		// image_decode_failed.
		crop = cropper(new File(app.getCacheDir(), "missing.png")).get();
		assertEquals(asList(true, app.getString(R.string.image_decode_failed)), asList(crop.isFinishing(), ShadowToast.getTextOfLatestToast()));
	}
}

/*
 * Tests the article screen, the comment screen and the page parser against a local HTTP server
 * started once for the whole class on port 80. The server logs each request as method, host, path
 * and body, serves pages from the static map and answers 404 otherwise. A comment post gets
 * commentAnswer as its status, or a dropped connection when it is 0. Before every test,
 * serveTheArticle clears the log, resets the answer and puts back the default article; lastComment
 * rebuilds the last posted form from the log. await checks a condition for up to 10 s, calling
 * Backend.idle between tries.
 */
package com.branolio.kaoyango;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import cn.bmob.v3.BmobQuery;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import com.branolio.kaoyango.fragment.CommentFragment;
import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.util.*;

/** An article as a news card opens it: reading, commenting on and sharing it, and the site rules under these. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

	/**
	 * Path of the article under test; open requests it on the app's site host, while the server
	 * finds pages by path alone.
	 */
	private static final String PATH = "/2015/01/exam-dates/";
	/**
	 * Log prefix of a comment submission; the form body follows the trailing space.
	 */
	private static final String COMMENT_POST = "POST www.site.example/wp-comments-post.php ";
	/** The site's pages by path (others are 404), and each request to it as "METHOD host/path body". */
	private static final Map<String, String> pages = new HashMap<>();
	/**
	 * A copy-on-write list, because the server's handler thread appends to it while the test
	 * thread reads it.
	 */
	private static final List<String> requests = new CopyOnWriteArrayList<>();
	/** WordPress's answer to a comment: 302 back to the article once it is taken, or a refusal; 0 drops the line. */
	private static int commentAnswer;
	private static HttpServer site;
	private final Context app = RuntimeEnvironment.getApplication();
	private ContentActivity article;

	/** The site, where the hosts file sends its names. */
	@BeforeClass
	public static void startSite() throws Exception {
		site = LocalServer.onPort80();
		site.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			// The host is taken from the request header, so requests made to different names are
			// logged apart though one server answers them all.
			String request = exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Host") + path + " ";
			requests.add(request + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
			boolean comment = request.equals(COMMENT_POST);
			// The exception ends the exchange before any status is sent, which makes that comment
			// post fail.
			if (comment && commentAnswer == 0) {
				throw new IOException("line dropped");
			}
			// A comment post never gets a page body, even when its path is in the map.
			byte[] page = pages.containsKey(path) && !comment ? pages.get(path).getBytes(UTF_8) : new byte[0];
			// Every response carries this Location, so a 302 to a comment post reads as a redirect
			// back to post 42.
			exchange.getResponseHeaders().set("Location", "http://www.site.example/?p=42");
			// The status is commentAnswer for a comment post, otherwise 200 for a page found and
			// 404 for any other path; -1 means no body.
			exchange.sendResponseHeaders(comment ? commentAnswer : page.length > 0 ? 200 : 404, page.length > 0 ? page.length : -1);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		site.start();
	}

	@AfterClass
	public static void stopSite() {
		site.stop(0);
		site = null;
	}

	/** The fields of the last comment posted to the site. */
	private static Map<String, String> lastComment() {
		Map<String, String> fields = new HashMap<>();
		for (String request : requests) {
			// Fields from every logged comment are merged in order, so a later post overwrites
			// earlier values; a pair with no "=" maps to null, and other requests add nothing.
			for (String pair : request.startsWith(COMMENT_POST) ? request.substring(COMMENT_POST.length()).split("&") : new String[0]) {
				String[] field = pair.split("=", 2);
				fields.put(field[0], field.length > 1 ? URLDecoder.decode(field[1], UTF_8) : null);
			}
		}
		return fields;
	}

	/** An article page as the site's theme writes it; an open one ends with the comment form. */
	private static String page(int postId, String title, String paragraphs, String comments, boolean open) {
		// The post id goes into the article's id as post-N, the title into entry-title and the
		// comments into comment-list; the respond block appears only when open is true.
		return "<main id=\"main\"><article id=\"post-" + postId + "\"><header class=\"entry-header\"><h1 class=\"entry-title\">"
				+ title + "</h1></header><div class=\"entry-content\">" + paragraphs + "</div></article><div id=\"comments\">"
				+ "<ol class=\"comment-list\">" + comments + "</ol>" + (open ? "<div id=\"respond\"><form></form></div>" : "") + "</div></main>";
	}

	private static String comment(String author, String date, String text) {
		return "<li class=\"comment\"><article class=\"comment-body\"><footer><b class=\"fn\">" + author + "</b><div class="
				+ "\"comment-metadata\">" + date + "</div></footer><div class=\"comment-content\"><p>" + text + "</p></div></article></li>";
	}

	@Before
	public void serveTheArticle() {
		requests.clear();
		// 302 is the default answer, meaning the comment is taken.
		commentAnswer = 302;
		pages.put(PATH, page(42, "Exam dates announced", "<p>Registration opens in October.</p>"
				+ "<p><img src=\"http://www.kaoyango.com/hall.png\"></p><p>Bring your ID.</p>",
				comment("Bob", "2015/01/05", "Thanks!") + comment("Cy", "2015/01/06", "See you there"), true));
	}

	/** Runs the main looper until the app's background work makes the condition true (10 s at most). */
	private static void await(BooleanSupplier condition) throws InterruptedException {
		// 1000 tries of at least 10 ms give the 10 s limit; when time runs out, the last assert
		// fails with the message.
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			Backend.idle();
		}
		assertEquals("waited 10 s for", true, condition.getAsBoolean());
	}

	private void awaitToast(int text) throws InterruptedException {
		await(() -> app.getString(text).equals(ShadowToast.getTextOfLatestToast()));
	}

	private void open() throws InterruptedException {
		Intent intent = new Intent(app, ContentActivity.class).putExtra("href", "http://www.kaoyango.com" + PATH);
		article = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
		// Loading ends either with the scroll view shown or with the reload icon, so open returns
		// on both outcomes.
		await(() -> shown(R.id.scrollview) || shown(R.id.content_activity_imageview_reload));
	}

	private boolean shown(int id) {
		return article.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private static String text(View view, int... ids) {
		String text = "";
		for (int id : ids) {
			// An id of 0 reads the view itself; with more than one id each text is followed by
			// "|", so three ids give "a|b|c|".
			text += ((TextView) (id == 0 ? view : view.findViewById(id))).getText() + (ids.length > 1 ? "|" : "");
		}
		return text;
	}

	@Test
	public void showsTitleParagraphsImagesAndComments() throws InterruptedException {
		open();
		assertEquals("Exam dates announced", text(article.findViewById(R.id.scrollview), R.id.title));
		ViewGroup body = article.findViewById(R.id.linearlayout_content);
		// Each paragraph starts with two U+3000 ideographic spaces, and the paragraph holding the
		// image becomes an ImageView between the two text rows.
		assertEquals("\u3000\u3000Registration opens in October.", text(body.getChildAt(0), 0));
		assertEquals(ImageView.class, body.getChildAt(1).getClass());
		assertEquals("\u3000\u3000Bring your ID.", text(body.getChildAt(2), 0));
		// The image is fetched from the local server, where it shows up as a GET with an empty
		// body.
		await(() -> requests.contains("GET www.kaoyango.com/hall.png "));
		// The second comment row shows author, date, text and the number 2, since comments are
		// numbered from 1 in page order.
		assertEquals("Cy|2015/01/06|See you there|2|", text(((ViewGroup) article.findViewById(R.id.comment_linearlayout)).getChildAt(1),
				R.id.comment_textview_author, R.id.comment_textview_data, R.id.comment_textview_content, R.id.comment_textview_num));
	}

	@Test
	public void failedLoadShowsAReloadIconThatRetries() throws InterruptedException {
		// With the page removed the server answers 404 and loading fails; putting it back before
		// the click lets the retry succeed.
		String page = pages.remove(PATH);
		open();
		assertFalse(shown(R.id.scrollview));
		pages.put(PATH, page);
		article.findViewById(R.id.content_activity_imageview_reload).performClick();
		await(() -> shown(R.id.scrollview));
		assertFalse(shown(R.id.content_activity_imageview_reload));
	}

	@Test
	public void aPageWithoutTheArticleShowsTheReloadIcon() throws InterruptedException {
		// A 200 page without the article markup ends the same way as a failed load.
		pages.put(PATH, "<html><body><p>Down for maintenance</p></body></html>");
		open();
		assertFalse(shown(R.id.scrollview));
	}

	/** The line to the site drops on the first try, so that post fails. */
	@Test
	public void commentIsPostedUnderTheUsersNameAndTheBoxClearedOnceItIsSent() throws Exception {
		Backend.profile(app, "ann").saveToLocal(app);
		open();
		EditText box = article.findViewById(R.id.edittext_writecomment);
		View send = article.findViewById(R.id.content_activity_imageview_send);
		send.performClick();
		// An empty box is refused by toast, and no request is made.
		assertEquals(app.getString(R.string.write_comment_activity_toast_only_field1), ShadowToast.getTextOfLatestToast());
		box.setText("Good luck, all");
		// 0 makes the server drop the line, so this post fails and the box keeps its text for
		// another try.
		commentAnswer = 0;
		send.performClick();
		awaitToast(R.string.comment_fail);
		assertEquals("Good luck, all", box.getText().toString());
		commentAnswer = 302;
		send.performClick();
		awaitToast(R.string.comment_succese);
		// Only a post that was taken clears the box; the form sent carries the profile's name as
		// author and 42, the post id from the page.
		assertEquals("", box.getText().toString());
		Map<String, String> sent = lastComment();
		assertEquals("ann|Good luck, all|42", sent.get("author") + "|" + sent.get("comment") + "|" + sent.get("comment_post_ID"));
	}

	/** The comment screen goes back as soon as its post starts; the post's toast comes after. */
	@Test
	public void commentScreenRefusesAnEmptyCommentAndReportsAPostAfterItIsLeft() throws Exception {
		Backend.profile(app, "ann").saveToLocal(app);
		// The comment screen is a fragment made for post id 42 and hosted by Screens.host.
		var screen = CommentFragment.create("42");
		var host = Screens.host(screen);
		shadowOf(host.get()).clickMenuItem(R.id.action_post_submit);
		assertEquals(app.getString(R.string.please_input_comment_content), ShadowToast.getTextOfLatestToast());
		((EditText) screen.getView().findViewById(R.id.comment_fragment_content)).setText("Good luck");
		shadowOf(host.get()).clickMenuItem(R.id.action_post_submit);
		// Destroying the host right after submitting shows that the post carries on and its
		// success toast still appears.
		host.destroy();
		awaitToast(R.string.comment_send_success);
		assertEquals("Good luck|42", lastComment().get("comment") + "|" + lastComment().get("comment_post_ID"));
	}

	@Test
	public void withoutANameADialogAsksForOneAndSavesItToTheProfile() throws Exception {
		UserData ann = Backend.profile(app, "ann");
		// An empty name makes the send button ask for one in a dialog before anything is posted.
		ann.setName("");
		ann.saveToLocal(app);
		open();
		((EditText) article.findViewById(R.id.edittext_writecomment)).setText("Hello");
		article.findViewById(R.id.content_activity_imageview_send).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.write_comment_dialog_title), shadowOf(dialog).getTitle().toString());
		((EditText) dialog.findViewById(R.id.edit_message)).setText("zed");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		awaitToast(R.string.comment_succese);
		assertEquals("zed", lastComment().get("author"));
		assertEquals("zed", UserData.getCurrentUserData(app).getName());
		BmobQuery<UserData> named = new BmobQuery<UserData>();
		named.addWhereEqualTo("name", "zed");
		// The name typed into the dialog is saved to the stored profile, where a query on name
		// finds exactly one record.
		assertEquals(1, Backend.count(app, UserData.class, named));
	}

	@Test
	public void sharesTheArticleFromItsButtonsAndItsMenu() throws InterruptedException {
		open();
		int[] buttons = { R.id.imagebutton_sinaweibo, R.id.imagebutton_renren, R.id.imagebutton_qzone };
		int[] items = { R.id.checkbox_sina_weibo, R.id.checkbox_renren, R.id.checkbox_qzone };
		String[] networks = { SinaWeibo.NAME, Renren.NAME, QZone.NAME };
		int[] toasts = { R.string.share_to_sina_weibo, R.string.share_to_renren, R.string.share_to_qzone };
		// Each network is shared twice, once from its button and once from the matching item in
		// the share menu's popup.
		for (int i = 0; i < 3; i++) {
			article.findViewById(buttons[i]).performClick();
			SidePanelTest.assertShared(app, networks[i], toasts[i], R.string.share_result_completed);
			shadowOf(article).clickMenuItem(R.id.action_content_share);
			ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(items[i], 0);
			SidePanelTest.assertShared(app, networks[i], toasts[i], R.string.share_result_completed);
		}
	}

	@Test
	public void articlePageNumbersRepliesInPageOrderAndAClosedOneTakesNoComments() {
		// A reply list nested inside the first comment's item; the parser numbers that reply
		// between its parent and the next top-level comment and decodes &amp; to &.
		String reply = "<ol class=\"children\">" + comment("Ann", "2015/01/06", "Room &amp; seat") + "</ol></li>";
		List<String> read = new ArrayList<>();
		for (Comment comment : new ContentXmlParser().parse(page(42, "Hall", "<p>x</p>", comment("Bob", "2015/01/05",
				"Where?").replace("</li>", reply) + comment("Cy", "2015/01/07", "Thanks"), true)).getComments()) {
			read.add(comment.getNum() + " " + comment.getAuthor() + " " + comment.getDate() + " " + comment.getContent());
		}
		assertEquals(List.of("1 Bob 2015/01/05 Where?", "2 Ann 2015/01/06 Room & seat", "3 Cy 2015/01/07 Thanks"), read);
		// A page without the respond form gives getIfCanComment false.
		assertFalse(new ContentXmlParser().parse(page(43, "Closed", "<p>x</p>", "", false)).getIfCanComment());
	}

	@Test
	public void untitledArticleAndAPingbackAmongItsCommentsAreRead() {
		// A pingback has no author or comment-content markup, yet it still takes number 1, so the
		// comment after it is number 2.
		String pingback = "<li class=\"pingback\"><div class=\"comment-body\">Pingback: <a href=\"/x/\">A blog</a></div></li>";
		var read = new ContentXmlParser().parse(page(42, "", "<p>x</p>", pingback + comment("Cy", "2015/01/07", "Thanks"), true)
				.replace("<h1 class=\"entry-title\"></h1>", ""));
		assertEquals("", read.getTitle());
		Comment cy = read.getComments().get(1);
		assertEquals("2 Cy 2015/01/07 Thanks", cy.getNum() + " " + cy.getAuthor() + " " + cy.getDate() + " " + cy.getContent());
	}

	/** 429 is WordPress's answer to comments sent too quickly one after another. */
	@Test
	public void commentGoesToTheWordPressFormInUtf8AndARefusalIsAFailure() throws IOException {
		// Chinese text and an ampersand show that the form is URL-encoded in UTF-8, which
		// lastComment decodes; url is sent empty and comment_parent as 0.
		new CommentPost().post("42", "安娜", "ann@example.com", "加油 & good luck");
		assertEquals(Map.of("author", "安娜", "email", "ann@example.com", "url", "", "comment", "加油 & good luck",
				"comment_post_ID", "42", "comment_parent", "0"), lastComment());
		commentAnswer = 429;
		// With the server answering 429, post throws IOException.
		assertThrows(IOException.class, () -> new CommentPost().post("42", "安娜", "ann@example.com", "again"));
	}
}

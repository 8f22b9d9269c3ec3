/*
 * Seeds twelve news records, opens the news activity and checks its pull-to-refresh pager. It
 * covers five cards per load with date tabs newest first, a card tap opening its article, pulls at
 * either end, and a reload icon after a failed query. One news card fragment and the front-page
 * HTML parser are also tested on their own. The nested OfflineQuery shadow replaces
 * BmobQuery.findObjects and uses a static flag to choose between two paths: it either posts an
 * error to the main looper or runs the real method through a direct reflector call.
 */
package com.branolio.kaoyango;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

import java.util.*;
import java.util.concurrent.TimeUnit;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.*;

import com.branolio.kaoyango.pulltorefresh.PullToRefreshViewPager;
import com.branolio.kaoyango.fragment.NewsCardViewFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.branolio.kaoyango.myinterface.MainDataInterface;
import com.branolio.kaoyango.social.bmob.model.News;
import com.branolio.kaoyango.util.MainCardData;
import com.branolio.kaoyango.util.MainXmlParser;

/** The news pager: Bmob's news five at a time, newest first, pulled sideways for more. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

	private final Context app = RuntimeEnvironment.getApplication();
	private NewsActivity news;
	private PullToRefreshViewPager pager;

	/** Twelve news items saved in date order, News N dated 2015/01/NN. */
	@Before
	public void seedNews() {
		for (int day = 1; day <= 12; day++) {
			News item = new News();
			item.setTitle("News " + day);
			// Zero-padded days give equal-length date strings, so text order matches day order.
			// The first tab is therefore the twelfth item.
			item.setDate(String.format("2015/01/%02d", day));
			item.setUrl("http://www.kaoyango.com/news-" + day + "/");
			Backend.save(app, item);
		}
	}

	private void open() {
		news = Robolectric.buildActivity(NewsActivity.class).setup().get();
		// Advances 100 ms so the first load's results, delivered through the main looper, are in
		// the pager before it is read.
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		pager = news.findViewById(R.id.pull_refresh_pager);
	}

	private List<String> tabs() {
		// The tab strip's first child holds one TextView per page title, and the titles read here
		// are the date strings.
		ViewGroup strip = (ViewGroup) ((ViewGroup) news.findViewById(R.id.pagerTabStrip)).getChildAt(0);
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < strip.getChildCount(); i++) {
			titles.add(((TextView) strip.getChildAt(i)).getText().toString());
		}
		return titles;
	}

	/** A finger drags the laid-out pager toward its first page (+1) or last (-1), past the loading view, and lets go. */
	private void pull(int direction) {
		// From the pager's centre, the first move goes one pixel past the touch slop so a drag is
		// recognised, then two more 150-pixel steps follow. With a slop of 8 and direction +1 the
		// x values are x, x+9, x+159 and x+309.
		float x = pager.getWidth() / 2f;
		float slop = ViewConfiguration.get(news).getScaledTouchSlop() + 1;
		float[] xs = { x, x + direction * slop, x + direction * (slop + 150), x + direction * (slop + 300) };
		// Five events in all: DOWN at xs[0], MOVEs at xs[1] to xs[3], then UP. The UP reuses xs[3]
		// because the index is clamped, and event times run 0, 10, 20, 30 and 40 ms.
		for (int i = 0; i <= xs.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i < xs.length ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
			MotionEvent event = MotionEvent.obtain(0, 10 * i, action, xs[Math.min(i, xs.length - 1)], pager.getHeight() / 2f, 0);
			pager.dispatchTouchEvent(event);
			event.recycle();
		}
		// One second of main-looper time lets the release and the load it triggers complete.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	@Test
	public void showsTheNewestFiveTabbedByDateOpensACardsArticleAndPullsForMore() {
		open();
		assertEquals(asList("2015/01/12", "2015/01/11", "2015/01/10", "2015/01/09", "2015/01/08"), tabs());
		// The inner ViewPager's first child is the newest card, so its article link ends in
		// news-12.
		pager.getRefreshableView().getChildAt(0).performClick();
		Intent next = shadowOf(news).getNextStartedActivity();
		assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("http://www.kaoyango.com/news-12/", next.getStringExtra("href"));
		// A pull toward the first page while already on it finds nothing newer: only the toast
		// appears, and the tab count stays at 5.
		pull(+1);
		assertEquals(app.getString(R.string.have_get_latest_news), ShadowToast.getTextOfLatestToast());
		assertEquals(5, tabs().size());
		// Jumps without animation to the last loaded page (index 4), so a pull toward the end
		// loads the next five, which become tabs 5 to 9.
		pager.getRefreshableView().setCurrentItem(4, false);
		pull(-1);
		assertEquals(asList("2015/01/07", "2015/01/06", "2015/01/05", "2015/01/04", "2015/01/03"), tabs().subList(5, 10));
	}

	@Test
	@Config(shadows = OfflineQuery.class)
	public void failedLoadsShowAReloadIconThatRetriesOrSayTheNetworkIsDown() {
		// Set before open so the very first query fails and the reload icon shows.
		OfflineQuery.offline = true;
		open();
		View reload = news.findViewById(R.id.fragment_card_view_pager_reload);
		assertEquals(View.VISIBLE, reload.getVisibility());
		OfflineQuery.offline = false;
		reload.performClick();
		Backend.idle();
		assertEquals(View.GONE, reload.getVisibility());
		assertEquals(5, tabs().size());
		// Offline again and pulled from the last page, the failure now shows as the network toast
		// rather than the reload icon.
		OfflineQuery.offline = true;
		pager.getRefreshableView().setCurrentItem(4, false);
		pull(-1);
		assertEquals(app.getString(R.string.socialfragment_network_unavailable), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void newsCardShowsItsTitleDateAndTextAndATapToastsTheDate() {
		// ImageLoader is a process-wide singleton that refuses a second init, so it is set up only
		// if no earlier test did.
		if (!ImageLoader.getInstance().isInited()) ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app)); // as the splash does
		NewsCardViewFragment card = new NewsCardViewFragment().create();
		// The card's data field is set by reflection before hosting; the last three values are
		// empty strings.
		ReflectionHelpers.setField(card, "data", new MainCardData("Exam dates", "2015/01/05", "Registration opens.", "", "", ""));
		Screens.host(card);
		View view = card.getView();
		assertEquals("Exam dates|2015/01/05|Registration opens.", ((TextView) view.findViewById(R.id.title)).getText() + "|"
				+ ((TextView) view.findViewById(R.id.createAt)).getText() + "|" + ((TextView) view.findViewById(R.id.description)).getText());
		((View) view.findViewById(R.id.title).getParent()).performClick(); // the card, inside the fragment's own frame
		assertEquals("the date is 2015/01/05", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void siteFrontPageReadsAnImageOnlyPostWithTheOthersAndTheNextPageLink() {
		// Post template filled with link slug, title, a single day digit and the entry's content
		// HTML.
		String post = "<article><header class=\"entry-header\"><h1 class=\"entry-title\"><a href=\"/%s/\">%s</a></h1>"
				+ "<time class=\"entry-date\">2015/01/0%s</time></header><div class=\"entry-content\">%s</div></article>";
		MainXmlParser parser = new MainXmlParser();
		List<String> cards = new ArrayList<>();
		for (MainDataInterface card : parser.parse("<main id=\"main\">" + String.format(post, "hall", "Hall", 5, "<img src=\"/hall.png\">")
				+ String.format(post, "dates", "Dates", 6, "<p>Registration opens.</p>")
				+ "<div class=\"navigation\"><ul><li><a href=\"/page/2/\">下一页</a></li></ul></div></main>")) {
			// Reads fields 1, 2, 3 and 5 of each card. The image-only post has an empty field 3
			// and its image source in 5; the text post is the reverse.
			cards.add(card.get(1) + "|" + card.get(2) + "|" + card.get(3) + "|" + card.get(5));
		}
		assertEquals(asList("Hall|2015/01/05||/hall.png", "Dates|2015/01/06|Registration opens.|"), cards);
		// The link inside the navigation block becomes the next page URL.
		assertEquals("/page/2/", parser.getNextPageUrl());
	}

	/** Bmob out of reach (its stand-in cannot fail): while offline, a query reports an error. */
	@Implements(BmobQuery.class)
	public static class OfflineQuery {
		/**
		 * Static because Robolectric makes the shadow instances itself, so the test can reach the
		 * flag only through the class.
		 */
		static boolean offline;
		/**
		 * The BmobQuery this shadow is bound to, needed to call its real findObjects.
		 */
		@RealObject private BmobQuery<?> query;

		@Implementation
		protected void findObjects(Context context, FindListener<?> listener) {
			if (offline) {
				// Posted instead of called at once, so the listener's error runs later on the main
				// thread.
				new Handler(Looper.getMainLooper()).post(() -> listener.onError(9016, "network unavailable"));
			} else {
				// Calls the unshadowed findObjects through the reflector's @Direct method; calling
				// query.findObjects here would come back into this shadow.
				reflector(Query.class, query).findObjects(context, listener);
			}
		}

		@ForType(BmobQuery.class)
		interface Query {
			@Direct void findObjects(Context context, FindListener<?> listener);
		}
	}
}

/*
 * Exercises the embedded ad SDK inside Robolectric: banners in three app screens, a splash in a
 * plain container, an interstitial dialog, an adapter with no activity, the scheduler's delay,
 * weighted ration picking and the order in which configs are looked up. waitFor is the wait every
 * test shares: it idles the main looper every 20 ms until the condition holds or 20 s pass, since
 * the SDK also works on its own threads. find walks a view tree depth first for the first view of
 * the given types. KaoyangoConfigCenter.configMap is static, so forgetConfigs clears it before
 * every test.
 */
package com.branolio.kaoyango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.branolio.kaoyango.adp.AdapterFactory;
import com.branolio.kaoyango.adp.KaoyangoInterstitialCustomEventPlatformAdapter;
import com.branolio.kaoyango.av.KaoyangoLayout;
import com.branolio.kaoyango.controller.RationManager;
import com.branolio.kaoyango.controller.UrlBuilder;
import com.branolio.kaoyango.controller.adsmogoconfigsource.KaoyangoConfigCenter;
import com.branolio.kaoyango.controller.adsmogoconfigsource.KaoyangoConfigDataList;
import com.branolio.kaoyango.itl.KaoyangoInterstitial;
import com.branolio.kaoyango.itl.KaoyangoInterstitialListener;
import com.branolio.kaoyango.model.obj.Ration;
import com.branolio.kaoyango.social.bmob.model.Post;
import com.branolio.kaoyango.splash.KaoyangoSplash;
import com.branolio.kaoyango.splash.KaoyangoSplashListener;
import com.branolio.kaoyango.util.SafeScheduler;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Issue 8: the embedded ad SDK's banner, splash and interstitial, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
	/**
	 * App id under which the config test caches a config in memory, saves one to the device store
	 * and requests one from the config service.
	 */
	static final String APP_ID = "kaoyango_ads";
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Listener callbacks in the order they arrive; JUnit makes a new test instance for each test,
	 * so every test's events start at index zero.
	 */
	private final List<String> events = new ArrayList<String>();

	@Before
	public void forgetConfigs() {
		KaoyangoConfigCenter.configMap.clear(); // the memory cache lives as long as the process
	}

	/** Runs the main looper until the condition holds (the SDK works on its own threads too). */
	public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
		// The loop idles before its first check, so posted work runs even when the condition may
		// already hold; once past the deadline it returns false rather than throwing, and callers
		// assert on that result.
		long end = System.currentTimeMillis() + 20000;
		for (shadowOf(Looper.getMainLooper()).idle(); !condition.getAsBoolean(); shadowOf(Looper.getMainLooper()).idle()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			Thread.sleep(20);
		}
		return true;
	}

	/** The first view of one of the types in the tree, or null. */
	public static View find(View view, Class<?>... types) {
		// The node itself is tested first, so a matching ViewGroup is returned without searching
		// its children; the order is preorder, depth first.
		for (Class<?> type : types) {
			if (type.isInstance(view)) {
				return view;
			}
		}
		// The loop condition also does the instanceof check, so a plain View ends here with null
		// after its own type test.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), types);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The network's ad, once it is the layout's one visible child. */
	static View bannerAd(KaoyangoLayout layout) throws InterruptedException {
		assertNotNull(layout);
		// The wait needs all three at once: exactly one child, that child visible, and a network
		// ad view somewhere below the layout.
		assertTrue("no banner placed", waitFor(() -> layout.getChildCount() == 1
				&& layout.getChildAt(0).getVisibility() == View.VISIBLE
				&& find(layout, com.baidu.mobads.AdView.class, com.google.ads.AdView.class) != null));
		layout.getScheduler().shutdown(); // its config is loaded; the SDK never ends this thread
		return find(layout, com.baidu.mobads.AdView.class, com.google.ads.AdView.class);
	}

	@Test
	public void bannerShowsInCalendarArticleAndCommentsFromOfflineConfig() throws Exception {
		CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
		KaoyangoLayout layout = (KaoyangoLayout) calendar.findViewById(R.id.calendar_adsMogoView);
		assertTrue(bannerAd(layout).isShown());
		// The config service is unreachable, so the rations are the offline file's.
		List<Ration> rations = layout.config.adsMogoConfigDataList.getCurConfigData().getRations();
		assertEquals("kaoyango-baidu kaoyango-admob", rations.get(0).nid + " " + rations.get(1).nid);

		Intent article = new Intent(app, ContentActivity.class).putExtra("href", "http://www.kaoyango.com/a/1.html");
		Activity content = Robolectric.buildActivity(ContentActivity.class, article).setup().get();
		bannerAd((KaoyangoLayout) content.findViewById(R.id.content_adsMogoView));

		Post post = new Post();
		post.setContent("hello");
		post.setPoster(Backend.profile(app, "bob"));
		Backend.save(app, post);
		Intent comments = new Intent(app, PostCommentsActivity.class).putExtra("post", post);
		Activity list = Robolectric.buildActivity(PostCommentsActivity.class, comments).setup().get();
		// The comments screen's banner place is found by type in the window's view tree rather
		// than by an id.
		bannerAd((KaoyangoLayout) find(list.getWindow().getDecorView(), KaoyangoLayout.class));
	}

	@Test
	public void splashShowsInContainerReportsClickAndClosesAfterShowTime() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout container = new FrameLayout(host);
		host.setContentView(container);
		KaoyangoSplash splash = new KaoyangoSplash(host, host.getString(R.string.mogo_app_id), container, 320, 480);
		splash.setKaoyangoSplashListener(new KaoyangoSplashListener() {
			public void onSplashSucceed() { events.add("succeed"); }
			public void onSplashClickAd(String adName) { events.add("click " + adName); }
			public void onSplashRealClickAd(String adName) { events.add("real click " + adName); }
			public void onSplashError(String message) { events.add("error " + message); }
			public void onSplashClose() { events.add("close"); }
		});
		assertTrue(waitFor(() -> events.contains("succeed")));
		View ad = find(container, com.baidu.mobads.AdView.class);
		assertTrue(ad != null && ad.isShown());
		ad.performClick();
		// The click yields one more event; what it says is checked below, once most of the show
		// time has run.
		assertTrue(events.toString(), waitFor(() -> events.size() == 2));
		// 4900 ms of looper time leave two events and 200 ms more add the close, so the test
		// expects the splash to close between 4.9 s and 5.1 s after this point.
		ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
		assertEquals(Arrays.asList("succeed", "click Baidu"), events);
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		assertEquals(Arrays.asList("succeed", "click Baidu", "close"), events);
		splash.clearThread();
	}

	@Test
	public void interstitialReadiesShowsFullScreenAndClosesByButtonOrBack() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		KaoyangoInterstitial interstitial = new KaoyangoInterstitial(host, host.getString(R.string.mogo_app_id));
		interstitial.setKaoyangoInterstitialListener(new KaoyangoInterstitialListener() {
			public void onInterstitialReadyed(String adName) { events.add("ready " + adName); }
			public void onInterstitialSucceed(String adName) { events.add("shown " + adName); }
			public void onInterstitialError(String message) { events.add("error " + message); }
			public void onInterstitialClickAd(String adName) { events.add("click " + adName); }
			public void onInterstitialClose() { events.add("close"); }
		});
		// Each round adds four events (ready, shown, click, close), so round r's events start at
		// index 4 * r; the second ready has to come from the interstitial loading again after the
		// first close.
		for (int round = 0; round < 2; round++) { // closed by its X, then (reloaded) by Back
			int at = 4 * round;
			assertTrue(waitFor(() -> events.size() > at));
			// Cutting off the "ready " prefix leaves the network name, which every later event of
			// the same round must then carry.
			String name = events.get(at).substring("ready ".length());
			assertTrue(events.toString(), name.equals("Baidu") || name.equals("AdMob"));
			interstitial.showInterstitialAD();
			assertTrue(waitFor(() -> events.size() > at + 1));
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			assertTrue((dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
			// The dialog's content root holds the ad container; its first child is the ad, clicked
			// to produce the click event, and its second is the close button used in round zero.
			ViewGroup ad = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
			ad.getChildAt(0).performClick();
			assertTrue(waitFor(() -> events.size() > at + 2));
			if (round == 0) {
				ad.getChildAt(1).performClick();
			} else {
				dialog.onBackPressed();
			}
			assertTrue(waitFor(() -> events.size() > at + 3));
			assertFalse(dialog.isShowing());
			assertEquals(Arrays.asList("ready " + name, "shown " + name, "click " + name, "close"), events.subList(at, at + 4));
		}
		interstitial.clearThread();
	}

	@Test
	public void interstitialAdapterWhoseActivityIsGoneTimesOutQuietly() {
		// The adapter gets null as its first argument and an empty Ration, and its three abstract
		// steps do nothing, so only the base class's timeout and cache clearing actually run.
		KaoyangoInterstitialCustomEventPlatformAdapter adapter = new KaoyangoInterstitialCustomEventPlatformAdapter(null, new Ration()) {
			public void startRequestInterstitialAd() { }
			public void onFinishClearCache() { }
			public void startShowInterstitialAd() { }
		};
		adapter.requestTimeOut(); // no config, so no activity: nothing to tell, and no endless recursion
		adapter.clearCache();
	}

	@Test
	public void schedulerWaitsTheDelayItIsGiven() throws Exception {
		SafeScheduler scheduler = new SafeScheduler(); // one thread: tasks due at once run in turn
		List<String> ran = new CopyOnWriteArrayList<String>();
		CountDownLatch now = new CountDownLatch(1);
		// The hour-long task is scheduled first; if the scheduler ignored its delay, that task
		// would run before or with the zero-delay one on the single thread, and ran would not be
		// empty once the latch opens.
		scheduler.schedule(() -> ran.add("in an hour"), 1, TimeUnit.HOURS);
		scheduler.schedule(now::countDown, 0, TimeUnit.SECONDS);
		assertTrue(now.await(10, TimeUnit.SECONDS));
		assertEquals(new ArrayList<String>(), ran);
		// shutdownNow drops the hour-long task, which is still waiting.
		scheduler.shutdownNow();
	}

	@Test
	public void rationsArePickedByWeightEachOncePerRoundAndNeverAtWeightZero() {
		KaoyangoConfigCenter center = new KaoyangoConfigCenter();
		// Four rations with weights 60, 30, 10 and 0; the "cn" argument goes where the config test
		// passes the country code.
		center.adsMogoConfigDataList.add(AdapterFactory.parseConfig("{\"rations\":["
				+ "{\"nid\":\"a\",\"type\":44,\"name\":\"A\",\"weight\":60},{\"nid\":\"b\",\"type\":1,\"name\":\"B\",\"weight\":30},"
				+ "{\"nid\":\"c\",\"type\":66,\"name\":\"C\",\"weight\":10},{\"nid\":\"z\",\"type\":1,\"name\":\"Z\",\"weight\":0}]}", "cn"));
		RationManager manager = new RationManager(center);
		Map<String, Integer> first = new HashMap<String, Integer>();
		Map<String, Integer> afterA = new HashMap<String, Integer>();
		int n = 20000;
		for (int i = 0; i < n; i++) {
			// true starts a new round and false continues it; each round must yield A, B and C
			// once each and then null.
			String name = manager.getNextRation(true).name;
			first.merge(name, 1, Integer::sum);
			HashSet<String> round = new HashSet<String>(Arrays.asList(name));
			String second = manager.getNextRation(false).name;
			round.add(second);
			round.add(manager.getNextRation(false).name);
			assertEquals(new HashSet<String>(Arrays.asList("A", "B", "C")), round);
			assertNull(manager.getNextRation(false)); // the round is used up; Z never comes
			if (name.equals("A")) {
				afterA.merge(second, 1, Integer::sum);
			}
		}
		// Over 20000 rounds the first pick follows weight over total, 60/100, 30/100 and 10/100,
		// each allowed to be 0.02 off.
		assertEquals(0.6, first.get("A") / (double) n, 0.02);
		assertEquals(0.3, first.get("B") / (double) n, 0.02);
		assertEquals(0.1, first.get("C") / (double) n, 0.02);
		// Once A is taken, only B and C remain, weighing 30 and 10, so B comes second with
		// probability 30/40 = 0.75; the allowed error is 0.03.
		assertEquals(0.75, afterA.get("B") / (double) first.get("A"), 0.03); // 30 : 10 among those left
	}

	@Test
	public void configFallsBackFromMemoryToDeviceStoreToServiceBeforeOfflineFile() throws Exception {
		// A one-element array lets the handler lambda see a value the test changes later; while it
		// holds null the server answers 500 with no body.
		String[] served = { null };
		List<String> asked = new CopyOnWriteArrayList<String>(); // filled by the server's thread
		HttpServer service = LocalServer.onPort80(); // cfg.adsmogo.* is this machine
		service.createContext("/", exchange -> {
			if (exchange.getRequestURI().getPath().startsWith("/cf/")) {
				asked.add(exchange.getRequestURI().getPath());
			}
			byte[] body = served[0] == null ? new byte[0] : served[0].getBytes("UTF-8");
			// A length of -1 means no body is sent; with 200 the body's exact length is declared.
			exchange.sendResponseHeaders(served[0] == null ? 500 : 200, body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		service.start();
		try {
			Activity host = Robolectric.buildActivity(Activity.class).setup().get();
			String country = UrlBuilder.getCountryCode(host);
			served[0] = config("service", "2");
			// Each source has its own nid and timestamp (memory 3, store 1, service 2), so the
			// nids loaded show which sources were used and in what order; the memory key joins app
			// id, "2" and country.
			KaoyangoConfigCenter.configMap.put(APP_ID + 2 + country, AdapterFactory.parseConfig(config("memory", "3"), country));
			AdapterFactory.saveConfig(host, APP_ID, "2", country, config("store", "1"));
			// When memory holds a config only that one is loaded, and the empty request log shows
			// the service was never asked.
			assertEquals(Arrays.asList("memory"), loaded(host, 1));
			assertTrue("asked the service though memory had a config", asked.isEmpty());

			KaoyangoConfigCenter.configMap.clear();
			// With memory cleared the stored config comes first and the service's is added after
			// it, making two entries.
			assertEquals(Arrays.asList("store", "service"), loaded(host, 2)); // the service still refreshes it

			KaoyangoConfigCenter.configMap.clear();
			// Clearing the preferences named after the app id removes the stored config, leaving
			// the service as the only source.
			host.getSharedPreferences(APP_ID, Context.MODE_PRIVATE).edit().clear().commit();
			assertEquals(Arrays.asList("service"), loaded(host, 1)); // and the offline file is not read
			// The service path joins "/cf/", the app id, the "2" that is also in the memory key
			// and the country code, each part followed by a slash.
			assertEquals("/cf/" + APP_ID + "/2/" + country + "/", asked.get(asked.size() - 1));
		} finally {
			service.stop(0);
		}
	}

	/**
	 * The smallest config these tests need: a timestamp under extra and one ration of weight zero
	 * whose nid names its source.
	 */
	private static String config(String nid, String timestamp) {
		return "{\"extra\":{\"timestamp\":\"" + timestamp + "\"},\"rations\":[{\"nid\":\"" + nid + "\",\"type\":1,\"weight\":0}]}";
	}

	/** The nid of each config a new banner place loaded, once it has the given number. */
	private static List<String> loaded(Activity host, int count) throws InterruptedException {
		// A new banner place with no attributes starts loading its config; the wait ends once its
		// core exists and it holds count configs.
		KaoyangoLayout layout = new KaoyangoLayout(host, null);
		assertTrue(waitFor(() -> layout.core != null && layout.config.adsMogoConfigDataList.size() >= count));
		// Stopping the place's scheduler keeps later loads from changing the list while it is
		// read.
		layout.getScheduler().shutdownNow();
		KaoyangoConfigDataList list = layout.config.adsMogoConfigDataList; // first and last suffice: at most two
		// With one config only get(false) is read; with two, get(false) and then get(true) give
		// the order in which they were loaded.
		return list.size() == 1 ? Arrays.asList(list.get(false).getRations().get(0).nid)
				: Arrays.asList(list.get(false).getRations().get(0).nid, list.get(true).getRations().get(0).nid);
	}
}

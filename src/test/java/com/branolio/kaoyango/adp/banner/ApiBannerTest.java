/*
 * Serves one fixed JSON ad from a local HTTP server and points the API adapter's ad and event
 * addresses at it. It then installs a config where two failing networks outweigh the API ration,
 * and builds the calendar activity. The test waits until the ad layout shows a visible WebView and
 * checks that the first request carried the ration's key as appid. Tapping the ad link must start
 * the landing browser, which loads the link. The finally block restores both static URL formats,
 * clears the shared config map and stops the server, so later tests see none of this state.
 */
package com.branolio.kaoyango.adp.banner;

import static com.branolio.kaoyango.AdSdkTest.find;
import static com.branolio.kaoyango.AdSdkTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.branolio.kaoyango.CalendarActivity;
import com.branolio.kaoyango.R;
import com.branolio.kaoyango.adp.AdapterFactory;
import com.branolio.kaoyango.av.KaoyangoLayout;
import com.branolio.kaoyango.av.KaoyangoWebView;
import com.branolio.kaoyango.controller.UrlBuilder;
import com.branolio.kaoyango.controller.adsmogoconfigsource.KaoyangoConfigCenter;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK's own API ad (ration type 66). In the SDK's package because the API platform's
 * addresses, APIAdapter.adUrlFormat and eventUrlFormat, are package-private: the test points
 * them at a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiBannerTest {
	private static final String LINK = "http://landing.example/offer";

	@Test
	public void failedNetworkGivesWayToNextRationWhoseTapOpensLandingBrowser() throws Exception {
		// A copy-on-write list lets the server's handler thread append while the test thread reads
		// without locking.
		List<String> asked = new CopyOnWriteArrayList<String>(); // filled by the server's thread
		// Port 0 lets the system pick a free port, which is read back when building the base
		// address.
		HttpServer platform = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		platform.createContext("/", exchange -> {
			asked.add(exchange.getRequestURI().getRawQuery());
			// Every path, ad or event, gets this same body, so the server needs no routing.
			byte[] body = ("{\"sid\":\"s1\",\"ad_text\":\"Hello\",\"link_url\":\"" + LINK + "\"}").getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		platform.start();
		String adUrl = APIAdapter.adUrlFormat;
		String eventUrl = APIAdapter.eventUrlFormat;
		String base = "http://127.0.0.1:" + platform.getAddress().getPort();
		APIAdapter.adUrlFormat = base + "/ad?" + adUrl.substring(adUrl.indexOf('?') + 1);
		APIAdapter.eventUrlFormat = base + "/event?" + eventUrl.substring(eventUrl.indexOf('?') + 1);
		try {
			// Baidu without an app id and AdMob without an ad unit fail; by their weights both are
			// asked before the API ad all but once in 10^12.
			String config = "{\"extra\":{\"timestamp\":\"1\",\"cycleTime\":0},\"rations\":["
					+ "{\"nid\":\"baidu\",\"type\":44,\"name\":\"Baidu\",\"weight\":1000000,"
					+ "\"key\":\"{\\\"AppID\\\":\\\"\\\",\\\"AppSEC\\\":\\\"sec\\\"}\"},"
					+ "{\"nid\":\"admob\",\"type\":1,\"name\":\"AdMob\",\"weight\":1000000,\"key\":\"\"},"
					+ "{\"nid\":\"api\",\"type\":66,\"name\":\"API\",\"weight\":0.000001,\"key\":\"api-app\"}]}";
			String country = UrlBuilder.getCountryCode(RuntimeEnvironment.getApplication());
			KaoyangoConfigCenter.configMap.put("kaoyango_ads2" + country, AdapterFactory.parseConfig(config, country));
			CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
			KaoyangoLayout layout = (KaoyangoLayout) calendar.findViewById(R.id.calendar_adsMogoView);
			// waitFor polls the condition, because the failing rations are tried before the API ad
			// arrives.
			assertTrue("no API ad after the failing networks", waitFor(() -> layout.getChildCount() == 1
					&& layout.getChildAt(0) instanceof WebView
					&& layout.getChildAt(0).getVisibility() == View.VISIBLE));
			// The first recorded query comes from the first request the server received, and it
			// must name the ration's key "api-app".
			assertTrue(asked.get(0).startsWith("appid=api-app&"));
			layout.getScheduler().shutdown(); // the SDK never ends the place's thread

			WebView banner = (WebView) layout.getChildAt(0);
			// A true result means the client handled the link itself rather than loading it in the
			// banner.
			assertTrue(shadowOf(banner).getWebViewClient().shouldOverrideUrlLoading(banner, LINK));
			Intent landing = shadowOf(calendar).getNextStartedActivity();
			assertEquals(KaoyangoWebView.class.getName(), landing.getComponent().getClassName());
			KaoyangoWebView browser = Robolectric.buildActivity(KaoyangoWebView.class, landing).setup().get();
			WebView page = (WebView) find(browser.getWindow().getDecorView(), WebView.class);
			// The landing page loads asynchronously, so the last loaded URL is polled.
			assertTrue(waitFor(() -> LINK.equals(shadowOf(page).getLastLoadedUrl())));
		} finally {
			APIAdapter.adUrlFormat = adUrl;
			APIAdapter.eventUrlFormat = eventUrl;
			KaoyangoConfigCenter.configMap.clear();
			platform.stop(0);
		}
	}
}

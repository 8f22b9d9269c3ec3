package com.branolio.kaoyango;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.branolio.kaoyango.controller.service.UpdateService;
import com.branolio.kaoyango.util.CrashHandler;
import com.branolio.kaoyango.util.KaoyangoAppUpdateRemind;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The crash log and the update reminder, against a local server standing in for cfg.adsmogo.* (the
 * test hosts file points those names at 127.0.0.1).
 */
@RunWith(RobolectricTestRunner.class)
public class MogoServerTest {

	/**
	 * One hour in milliseconds; 25 * HOUR backdates the last check by a day and an hour.
	 */
	private static final long HOUR = 60 * 60 * 1000L;
	/**
	 * Copy-on-write because the server's threads add records while the test thread reads them.
	 */
	private final List<String> requests = new CopyOnWriteArrayList<>();
	/**
	 * Volatile because the test thread writes it and the server thread reads it. At 2 the reminder
	 * shows its dialog; the tests lower it to 1 or 0 to get no dialog.
	 */
	private volatile int offeredVersion = 2;
	private HttpServer server;
	/**
	 * Kept so tearDown can restore whatever handler was installed before CrashHandler.getInstance
	 * replaced it.
	 */
	private Thread.UncaughtExceptionHandler jvmHandler;
	private Activity activity;

	@Before
	public void startServer() throws Exception {
		jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
		server = LocalServer.onPort80();
		// A context on "/" matches every path, so both the crash upload and each version query
		// reach this handler.
		server.createContext("/", exchange -> {
			// The body is read in full before replying. A GET has an empty body, so its record
			// ends in a trailing space, which the version regex expects.
			String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
			requests.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Host")
					+ exchange.getRequestURI() + " " + body);
			byte[] reply = ("{\"pk\":\"com.branolio.kaoyango\",\"vnu\":" + offeredVersion
					+ ",\"des\":\"Fixes\",\"url\":\"http://cfg.adsmogo.com/kaoyango.apk\",\"vna\":\"2.0\","
					+ "\"dt\":\"2024-05-01\",\"ut\":1}").getBytes(UTF_8);
			// Giving the exact length makes HttpServer send a fixed-length body rather than
			// chunks; closing the stream completes the exchange.
			exchange.sendResponseHeaders(200, reply.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		});
		server.start();
		// A plain Activity is enough as the reminder's context and as the place its dialog and
		// started service are read from.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop(0);
		}
		// Reset between tests because the crash test counts on getInstance after a reset uploading
		// a saved log.
		CrashHandler.reset();
		// The crash handler kills the process on any uncaught exception: never leave it installed.
		Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
	}

	@Test
	public void crashIsSavedThenSentOnNextStart() throws Exception {
		// Marks external storage as mounted so the log is written under the external storage
		// directory, where the file check looks.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Context app = RuntimeEnvironment.getApplication();
		CrashHandler handler = CrashHandler.getInstance(app, "app-42");
		// getInstance installs the handler as the JVM default, which is why tearDown must restore
		// the saved one.
		assertSame(handler, Thread.getDefaultUncaughtExceptionHandler());
		// uncaughtException saves the log, then starts a toast thread that loops forever and calls
		// System.exit: run only its saving step (private, hence reflection).
		Method save = CrashHandler.class.getDeclaredMethod("saveCrashLog", Throwable.class);
		save.setAccessible(true);
		save.invoke(handler, new IllegalStateException("disk full"));
		File log = new File(Environment.getExternalStorageDirectory(), "MOGO/CrashInfos/MogoCrashLog.log");
		assertTrue(log.exists());

		// Resetting and asking again acts as the next start. That call must send exactly one POST
		// and, as the last assertion shows, delete the saved file.
		CrashHandler.reset();
		CrashHandler.getInstance(app, "app-42");
		assertEquals(1, requests.size());
		// A limit of 3 splits off method and host+path and keeps the whole body as the third part.
		String[] request = requests.get(0).split(" ", 3);
		assertEquals("POST", request[0]);
		assertTrue(request[1], request[1].matches("cfg\\.adsmogo\\.(com|org|mobi|net)/crashlog"));
		List<String> fields = new ArrayList<>();
		// Keeps each field's name before '='. Comparing the list checks both which fields are sent
		// and their order.
		for (String field : request[2].split("&")) {
			fields.add(field.substring(0, field.indexOf('=')));
		}
		assertEquals(Arrays.asList("aid", "pk", "uuid", "mac", "device", "os", "sdkver", "appver", "date",
				"conntype", "runtime", "log"), fields);
		assertTrue(request[2], request[2].startsWith("aid=app-42&pk=com.branolio.kaoyango&"));
		// The body is form-encoded, so the exception's "Type: message" text appears with ':' as
		// %3A and spaces as '+'.
		assertTrue(request[2], request[2].contains("java.lang.IllegalStateException%3A+disk+full"));
		assertFalse(log.exists());
	}

	@Test
	public void newerVersionShowsDialogWhoseUpdateStartsDownload() throws Exception {
		check(false);
		assertEquals(1, requests.size());
		// The host may end in any of four top-level domains. The path carries the package, a 1 and
		// three further segments, and the query carries the app's version name.
		assertTrue(requests.get(0), requests.get(0).matches(
				"GET cfg\\.adsmogo\\.(com|org|mobi|net)/avr/com\\.branolio\\.kaoyango/1/\\w+/[^/]+/\\w+\\?ver=1\\.4\\.5 "));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idled so the work the button click posts to the main looper runs before the started
		// service is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent download = shadowOf(activity).getNextStartedService();
		assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
		assertEquals("http://cfg.adsmogo.com/kaoyango.apk", download.getStringExtra("mogo_link"));
		assertEquals("Kaoyango", download.getStringExtra("mogo_title"));
	}

	@Test
	public void sameOrOlderVersionShowsNoDialog() throws Exception {
		// Neither 1 nor 0 brings up a dialog. Manual checks are used so each one is sure to reach
		// the server.
		offeredVersion = 1;
		check(true);
		offeredVersion = 0;
		check(true);
		// Two requests show that both checks asked the server even though neither led to a dialog.
		assertEquals(2, requests.size());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void automaticCheckAsksAtMostOnceADay() throws Exception {
		offeredVersion = 1;
		check(false);
		// A second automatic check right after the first sends nothing, because the reminder
		// remembers when it last asked.
		check(false);
		assertEquals(1, requests.size());
		// Backdating mogo_update_time in the "update" preferences (the name passed to the
		// reminder) by 25 hours makes the next automatic check ask again.
		activity.getSharedPreferences("update", Context.MODE_PRIVATE).edit()
				.putLong("mogo_update_time", System.currentTimeMillis() - 25 * HOUR).commit();
		check(false);
		assertEquals(2, requests.size());
		check(true);
		assertEquals("a manual check always asks", 3, requests.size());
	}

	/** One check to its end: joins the thread it starts, then runs the main looper. */
	private void check(boolean manual) throws InterruptedException {
		// A snapshot of live threads, so any thread the check starts can be told apart and joined
		// before asserting.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		KaoyangoAppUpdateRemind remind = new KaoyangoAppUpdateRemind(activity, "update");
		if (manual) {
			remind.manualCheckUpdate();
		} else {
			remind.checkUpdate();
		}
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(thread)) {
				// Waits at most 10 s per new thread, so a stuck request lets the assertions fail
				// instead of hanging the run.
				thread.join(10_000);
			}
		}
		// Then runs whatever the joined threads posted to the main thread, so a dialog exists
		// before the test looks for it.
		shadowOf(Looper.getMainLooper()).idle();
	}
}

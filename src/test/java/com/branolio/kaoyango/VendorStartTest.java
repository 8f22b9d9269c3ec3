package com.branolio.kaoyango;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.bmob.v3.listener.XListener;

import com.umeng.a.AnalyticsAgent;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonElement;

import org.android.agoo.push.BaseRegistrar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.net.FileUploader;

/** The vendor parts the app reaches on its own: push and analytics at start, the chunked file upload. */
@RunWith(RobolectricTestRunner.class)
public class VendorStartTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void startRegistersPushAndReportsTheSession() throws Exception {
		int sentBefore = AnalyticsAgent.getInstance().getSentCount();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertTrue(BaseRegistrar.isRegistered(app));
		Intent command = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals("com.branolio.kaoyango.intent.action.AGOO_COMMAND", command.getAction());
		assertEquals("register", command.getStringExtra("command"));

		ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		Robolectric.buildActivity(LoginActivity.class, next).setup().pause();
		// Resume starts the session and pause ends the page: two events, sent at once (no policy set).
		long deadline = System.currentTimeMillis() + 5000;
		while (AnalyticsAgent.getInstance().getSentCount() < sentBefore + 2 && System.currentTimeMillis() < deadline) {
			Thread.sleep(10);
		}
		assertEquals(sentBefore + 2, AnalyticsAgent.getInstance().getSentCount());
		assertEquals(0, AnalyticsAgent.getInstance().getCachedCount());
	}

	@Test
	public void fileOverOneChunkArrivesWhole() throws Exception {
		File file = new File(app.getCacheDir(), "photo.jpg");
		byte[] bytes = new byte[2 * FileUploader.BUFFER_SIZE + 7];
		new Random(9).nextBytes(bytes);
		Files.write(file.toPath(), bytes);
		Object reply = upload(file, true, () -> null);
		assertNotNull("upload did not finish", reply);
		JsonElement node = (JsonElement) reply; // a failure's code fails here
		assertEquals("photo.jpg", node.getAsJsonObject().get("filename").getAsString());
		String url = node.getAsJsonObject().get("url").getAsString();
		assertArrayEquals(bytes, Files.readAllBytes(Paths.get(URI.create(url))));
	}

	/** Uploads FILE in chunks or at once; BETWEEN runs after the first request; each chunk is a posted step, run one by one until the answer. Returns the reply or the failure's code. */
	private Object upload(File file, boolean inChunks, Callable<?> between) throws Exception {
		Object[] reply = new Object[1];
		FileUploader uploader = new FileUploader(app, file, new XListener() {
			@Override
			public void onSuccess(JsonElement node) {
				reply[0] = node;
			}

			@Override
			public void onFailure(int code, String message) {
				reply[0] = code;
			}
		});
		if (inChunks) {
			uploader.createFile();
		} else {
			uploader.uploadFile();
		}
		between.call();
		for (int step = 0; step < 50 && reply[0] == null; step++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		return reply[0];
	}

	@Test
	public void aMissingFileAShortenedFileOrARefusedChunkFailsTheUpload() throws Exception {
		File file = new File(app.getCacheDir(), "photo.jpg");
		assertEquals(asList(898, 898), asList(upload(file, true, () -> null), upload(file, false, () -> null)));
		Files.write(file.toPath(), new byte[2 * FileUploader.BUFFER_SIZE + 7]);
		assertEquals(898, upload(file, true, () -> Files.write(file.toPath(), new byte[7])));
		Files.write(file.toPath(), new byte[2 * FileUploader.BUFFER_SIZE + 7]);
		File store = new File(app.getFilesDir(), "bmob-files"); // the stand-in's storage: a plain file in its place fails each write
		assertEquals(898, upload(file, true, () -> Arrays.stream(store.listFiles()).allMatch(File::delete) && store.delete() && store.createNewFile()));
	}
}

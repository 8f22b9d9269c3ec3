package app.net;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an update APK to external storage as {@code <getFileName(url)>.apk}, with a progress notification.
 * Construct it on a thread with a Looper (DownloadHandler takes that thread), then run it on a worker thread.
 * It posts what=1 (arg1 = percent), -1 (data "error") or 2 (done) to the handler.
 */
public final class DownloadTask implements Runnable {

	private static final String CHANNEL = "download";

	Context context;
	NotificationManager notificationManager;
	String downloadUrl;
	String title;
	PendingIntent pendingIntent;
	Notification notification;
	private final Handler handler;

	public DownloadTask(Context context, String downloadUrl, String title) {
		this.context = context;
		this.downloadUrl = downloadUrl;
		this.title = title;
		this.notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= 26) {
			notificationManager.createNotificationChannel(new NotificationChannel(
					CHANNEL, title, NotificationManager.IMPORTANCE_LOW));
		}
		this.handler = new DownloadHandler(this);
	}

	/** The last path segment of the URL without query and extension, e.g. "app" for ".../app.apk?x=1". */
	static String getFileName(String url) {
		String path = Uri.parse(url).getLastPathSegment();
		if (path == null || path.length() == 0) {
			return "download";
		}
		int dot = path.lastIndexOf('.');
		return dot > 0 ? path.substring(0, dot) : path;
	}

	/** Shows the progress in the notification. */
	static void updateProgress(DownloadTask task, int percent) {
		Notification.Builder builder = Build.VERSION.SDK_INT >= 26
				? new Notification.Builder(task.context, CHANNEL)
				: new Notification.Builder(task.context);
		task.notification = builder.setSmallIcon(android.R.drawable.stat_sys_download)
				.setContentTitle(task.title).setContentText(percent + "%")
				.setProgress(100, percent, false).setOngoing(true).build();
		task.notificationManager.notify(0, task.notification);
	}

	@Override
	public void run() {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(30000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new java.io.IOException("HTTP " + connection.getResponseCode());
			}
			long total = connection.getContentLength();
			File apk = new File(Environment.getExternalStorageDirectory(),
					getFileName(downloadUrl) + ".apk");
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(apk);
			try {
				byte[] buffer = new byte[8192];
				long done = 0;
				int lastPercent = -1;
				int read;
				while ((read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
					done += read;
					int percent = total > 0 ? (int) (done * 100 / total) : 0;
					if (percent != lastPercent) {
						lastPercent = percent;
						handler.sendMessage(Message.obtain(handler, 1, percent, 0));
					}
				}
			} finally {
				out.close();
				in.close();
			}
			handler.sendEmptyMessage(2);
		} catch (Exception e) {
			Message msg = Message.obtain(handler, -1);
			msg.getData().putString("error", String.valueOf(e.getMessage()));
			handler.sendMessage(msg);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}

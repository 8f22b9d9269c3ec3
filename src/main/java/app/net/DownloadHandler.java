/*
 * Main-thread handler that turns a DownloadTask's messages into UI effects, and it reads and
 * writes the task's fields directly. Message 1 passes arg1 to DownloadTask.updateProgress. Message
 * -1 shows the bundle's error string as a toast and cancels notification 0. Message 2 points at
 * the file in external storage named after the download URL plus .apk. Outside debug mode that
 * step cancels the notification and opens the installer at once. In debug mode it instead posts a
 * finished notification that opens the installer when tapped. Nothing is handled if the thread is
 * interrupted, but super.handleMessage still runs.
 */
package app.net;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import app.util.AppConfig;
import app.util.ResourceResolver;

import java.io.File;

final class DownloadHandler extends Handler {

	private DownloadTask task;

	DownloadHandler(DownloadTask task) {
		super();
		this.task = task;
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void handleMessage(Message msg) {
		// 当前线程没有被打断
		if (!Thread.currentThread().isInterrupted()) {
			switch (msg.what) {
			case 1:
				// 正在下载
				DownloadTask.updateProgress(task, msg.arg1);

				break;
			case -1:
				// 下载失败
				String error = msg.getData().getString("error");
				Toast.makeText(task.context, error, Toast.LENGTH_LONG).show();
				// 取消通知
				task.notificationManager.cancel(0);
				break;
			case 2:
				// 下载完成
				if (!AppConfig.isDebugMode()) {
					// 取消通知
					task.notificationManager.cancel(0);
					// 安装新的安装包
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(
							Uri.fromFile(new File(Environment
									.getExternalStorageDirectory(), DownloadTask
									.getFileName(task.downloadUrl) + ".apk")),
							"application/vnd.android.package-archive");
					task.context.startActivity(intent);
				} else {
					task.notificationManager = (NotificationManager) task.context
							.getSystemService(Context.NOTIFICATION_SERVICE);
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(
							Uri.fromFile(new File(Environment
									.getExternalStorageDirectory(), DownloadTask
									.getFileName(task.downloadUrl) + ".apk")),
							"application/vnd.android.package-archive");
					// Request code 0 and no flags; notifying with id 0 replaces the progress
					// notification that used the same id.
					task.pendingIntent = PendingIntent.getActivity(task.context, 0, intent, 0);
					task.notification = new Notification();
					task.notification.icon = android.R.drawable.stat_sys_download_done;
					task.notification.tickerText = task.context
							.getString(ResourceResolver.getInstance(task.context)
									.getStringRes(
											"bmob_common_silent_download_finish"));
					task.notification.when = System.currentTimeMillis();
					// Auto-cancel removes the notification once the user taps it.
					task.notification.flags |= Notification.FLAG_AUTO_CANCEL;
					task.notification.setLatestEventInfo(
							task.context,
							task.title,
							task.context.getString(ResourceResolver.getInstance(
									task.context).getStringRes(
									"bmob_common_silent_download_finish")),
							task.pendingIntent);
					task.notificationManager.notify(0, task.notification);
				}
				break;
			default:
				break;
			}
		}
		super.handleMessage(msg);
	}
}

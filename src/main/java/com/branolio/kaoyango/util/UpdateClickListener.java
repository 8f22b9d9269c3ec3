package com.branolio.kaoyango.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.branolio.kaoyango.controller.service.UpdateService;
import com.branolio.kaoyango.model.obj.Update;

/**
 * The update dialog's Update button: tells the user the download starts and hands the new
 * version's link to the download service (extras mogo_title, mogo_link).
 */
final class UpdateClickListener implements DialogInterface.OnClickListener {
	private final UpdateRemindHandler handler;
	private final Update update;

	UpdateClickListener(UpdateRemindHandler handler, Update update) {
		this.handler = handler;
		this.update = update;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Activity activity = handler.remind.activity;
		Toast.makeText(activity, handler.remind.updateUrl, Toast.LENGTH_SHORT).show();
		Intent intent = new Intent(activity, UpdateService.class);
		intent.putExtra("mogo_title", update.appName);
		intent.putExtra("mogo_link", update.download_url);
		activity.startService(intent);
	}
}

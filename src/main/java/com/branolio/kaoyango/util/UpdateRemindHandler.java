/*
 * Handles messages whose obj is an Update. A what of 1 shows an update dialog, 2 passes the info
 * to the owner's listener, and any other code is ignored.
 */
package com.branolio.kaoyango.util;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.branolio.kaoyango.controller.UrlBuilder;
import com.branolio.kaoyango.model.obj.Update;

final class UpdateRemindHandler extends Handler {
	final KaoyangoAppUpdateRemind remind;

	UpdateRemindHandler(final KaoyangoAppUpdateRemind owner) {
		this.remind = owner;
	}

	public final void handleMessage(final Message msg) {
		final Update updateInfo = (Update) msg.obj;
		switch (msg.what) {
		default:
			break;
		case 1: {
			// Chinese labels are the default; they are swapped for English when the country code
			// is not cn.
			String version = "版本名称:";
			String date = "发布时间:";
			String newInfo = "发现新版本应用";
			String update = "立即更新";
			String post = "以后再说";
			// Holds a download status label rather than a URL, and is set before the dialog is
			// shown.
			remind.updateUrl = "开始下载";
			if (!UrlBuilder.getCountryCode(remind.activity).equals("cn")) {
				version = "Version:";
				date = "Release Date:";
				newInfo = "New Version";
				update = "Update";
				remind.updateUrl = "Downloading";
				post = "Remind me later";
			}
			try {
				// A null Update makes this line throw, and the catch logs it instead of letting
				// the handler fail.
				String message = version + updateInfo.version + "\n" + date + updateInfo.date + "\n\n" + updateInfo.description;
				// The negative button has no listener, so it only closes the dialog.
				new AlertDialog.Builder(remind.activity).
						setTitle(newInfo).
						setMessage(message).
						setPositiveButton(update, new UpdateClickListener(this, updateInfo)).
						setNegativeButton(post, null).show();
			} catch (final Exception e) {
				L.e("AdsMOGO SDK", "Show Update Dialog", e);
			}
			break;
		}
		case 2:
			if (remind.updateListener != null) {
				// With a listener but no Update, only an error is logged. With no listener at all,
				// the message is dropped.
				if (updateInfo != null) {
					remind.updateListener.onAppUpdateRemindReturnedInfo(updateInfo);
					break;
				}
				L.e("AdsMOGO SDK", "update is null");
			}
			break;
		}
	}
}

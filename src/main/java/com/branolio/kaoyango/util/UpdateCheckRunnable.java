package com.branolio.kaoyango.util;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.branolio.kaoyango.controller.UrlBuilder;
import com.branolio.kaoyango.model.obj.Update;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Asks the update server for the newest version of this app and hands a newer one to the
 * remind's handler: what 2 when an update listener is set, else 1 (the update dialog). An
 * automatic check runs at most once a day; a manual one always asks.
 */
final class UpdateCheckRunnable implements Runnable {
	private static final long CHECK_INTERVAL = 24 * 60 * 60 * 1000L;

	private final KaoyangoAppUpdateRemind remind;

	UpdateCheckRunnable(KaoyangoAppUpdateRemind remind) {
		this.remind = remind;
	}

	@Override
	public final void run() {
		Activity activity = remind.activity;
		if (activity == null) {
			return;
		}
		if (!remind.manualCheck
				&& System.currentTimeMillis() - remind.getUpdateTime() < CHECK_INTERVAL) {
			L.d("AdsMOGO SDK", "update checked within a day");
			return;
		}
		try {
			PackageInfo installed = activity.getPackageManager().getPackageInfo(
					activity.getPackageName(), 0);
			// Path: package, installed version code, device id, network type, country; query: SDK version.
			String url = String.format(remind.getUpdateUrl(),
					encode(activity.getPackageName()),
					encode(String.valueOf(installed.versionCode)),
					encode(KaoyangoAppUpdateRemind.getDeviceIdentifier(activity)),
					encode(remind.getNetworkType(activity)),
					encode(UrlBuilder.getCountryCode(activity)),
					encode(KaoyangoUtil.VER));
			Update update = remind.parseUpdateJson(KaoyangoAppUpdateRemind.fetchUpdateJson(url));
			remind.saveUpdateTime();
			if (update != null && update.versionCode > installed.versionCode) {
				int what = remind.updateListener != null ? 2 : 1;
				remind.handler.sendMessage(remind.handler.obtainMessage(what, update));
			}
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "update check failed", e);
		}
	}

	private static String encode(String value) throws UnsupportedEncodingException {
		return URLEncoder.encode(value == null ? "" : value, "UTF-8");
	}
}

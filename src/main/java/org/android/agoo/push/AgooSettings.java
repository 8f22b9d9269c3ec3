/*
 * Static helpers for push setup, plus a small instance that wraps a Context. The domain stored in
 * preferences under AGOO_MTOP_DOMAIN feeds both getMtopUrl and getEnvironment, and each falls back
 * to the same built-in default, so changing that one preference switches the URL and the
 * environment together. The string-resource getters look up ids by name through ResourceLookup
 * each time they are called. The instance methods, reached through create, read screen and layout
 * values from the wrapped Context's resources.
 */
package org.android.agoo.push;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;

import common.resource.ResourceLookup;

import org.android.agoo.client.AgooPreferences;

public class AgooSettings {
	private Context context;

	private AgooSettings(Context context) {
		this.context = context;
	}

	public static void initSdk(Context context, String token) {
		AgooPreferences.setDeviceToken(context, token);
	}

	/**
	 * 两个标志参数当前未被使用
	 */
	public static void enableAgoo(Context context, boolean needAlarmManager, boolean myControl) {
		// The enabled flag is written before the registrar starts, so it is already set when start
		// runs.
		AgooPreferences.setEnabled(context, true);
		com.umeng.message.PushRegistrar.start(context);
	}

	/**
	 * 参数未被使用
	 */
	public static void setLogEnabled(boolean close) {
		com.umeng.message.PushRegistrar.enableLog();
	}

	/**
	 * 判断当前的环境是不是非正式环境
	 */
	public static boolean isNonReleaseEnvironment(Context context) {
		// TEST and PREVIEW both count as non-release.
		return getEnvironment(context) != ServerEnvironment.RELEASE;
	}

	/**
	 * 返回Mtop的URL
	 */
	public static String getMtopUrl(Context context) {
		// The stored domain is put into the URL path; with no stored value the default domain is
		// used, which getEnvironment classifies as RELEASE.
		return String.format("http://%s/rest/api3.do", AgooPreferences.getPreferences(context).getString("AGOO_MTOP_DOMAIN", "utop.umengcloud.com"));
	}

	public static boolean isHoneycombOrLater() {
		return Build.VERSION.SDK_INT >= 11;
	}

	/**
	 * Classifies by substring of the stored domain: one containing "waptest" gives TEST, otherwise
	 * one containing "wapa" gives PREVIEW, otherwise RELEASE; synchronized on the class.
	 */
	public static synchronized ServerEnvironment getEnvironment(Context context) {
		String topURL = AgooPreferences.getPreferences(context).getString("AGOO_MTOP_DOMAIN", "utop.umengcloud.com");
		return TextUtils.indexOf(topURL, "waptest") != -1 ? ServerEnvironment.TEST : TextUtils.indexOf(topURL, "wapa") != -1 ? ServerEnvironment.PREVIEW
				: ServerEnvironment.RELEASE;
	}

	public static AgooSettings create(Context context) {
		return new AgooSettings(context);
	}

	public static int getNetworkBreakAlertResId(Context context) {
		return ResourceLookup.getInstance(context).getStringId("umeng_common_network_break_alert");
	}

	public static int getActionInfoExistResId(Context context) {
		return ResourceLookup.getInstance(context).getStringId("umeng_common_action_info_exist");
	}

	public static int getActionPauseResId(Context context) {
		return ResourceLookup.getInstance(context).getStringId("umeng_common_action_pause");
	}

	public static int getActionContinueResId(Context context) {
		return ResourceLookup.getInstance(context).getStringId("umeng_common_action_continue");
	}

	public static int getDownloadFailedResId(Context context) {
		return ResourceLookup.getInstance(context).getStringId("umeng_common_download_failed");
	}

	public static int getDownloadFinishResId(Context context) {
		return ResourceLookup.getInstance(context).getStringId("umeng_common_download_finish");
	}

	public static int getPatchFinishResId(Context context) {
		return ResourceLookup.getInstance(context).getStringId("umeng_common_patch_finish");
	}

	public static int getSilentDownloadFinishResId(Context context) {
		return ResourceLookup.getInstance(context).getStringId("umeng_common_silent_download_finish");
	}

	public static int getStartPatchNotificationResId(Context context) {
		return ResourceLookup.getInstance(context).getStringId("umeng_common_start_patch_notification");
	}

	public int getColumnCount() {
		return this.context.getResources().getInteger(2131558400);
	}

	public int getHalfScreenWidth() {
		// Integer division truncates, e.g. a width of 1081 pixels gives 540.
		return this.context.getResources().getDisplayMetrics().widthPixels / 2;
	}

	public boolean isLargeScreen() {
		return this.context.getResources().getBoolean(2131427328);
	}

	public int getLayoutDimension() {
		TypedArray a = this.context.obtainStyledAttributes(null, android.support.v7.appcompat.R.styleable.ActionBar, 2130771980, 0);
		// Reads attribute index 1 as a layout dimension, defaulting to 0 when it is unset.
		int size = a.getLayoutDimension(1, 0);
		Resources r = this.context.getResources();
		// On screens not flagged as large, the size is capped by a dimension resource, so the
		// smaller of the two values wins.
		if (!isLargeScreen()) {
			size = Math.min(size, r.getDimensionPixelSize(2131492873));
		}
		// The TypedArray is recycled only after all reads are done, because it cannot be used once
		// recycled.
		a.recycle();
		return size;
	}

	public boolean isLegacyTarget() {
		// True for apps targeting API levels below 14.
		return this.context.getApplicationInfo().targetSdkVersion < 14;
	}

	public int getDefaultSize() {
		return this.context.getResources().getDimensionPixelSize(2131492865);
	}
}

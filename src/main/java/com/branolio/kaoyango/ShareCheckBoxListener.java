/*
 * Re-enables a share check box when a platform action ends, and unticks it when the action is
 * cancelled or fails, so the box stays ticked only after success.
 */
package com.branolio.kaoyango;

import android.widget.CheckBox;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

final class ShareCheckBoxListener implements PlatformActionListener {
	private CheckBox checkBox;

	public ShareCheckBoxListener(SettingsActivity settingsActivity,
			CheckBox checkBox) {
		// The settings activity argument is not kept; only the box is used.
		this.checkBox = checkBox;
	}

	@Override
	public final void onCancel(Platform arg0, int arg1) {
		checkBox.setClickable(true);
		checkBox.setChecked(false);
	}

	@Override
	public final void onComplete(Platform arg0, int arg1,
			HashMap<String, Object> arg2) {
		checkBox.setClickable(true);
	}

	@Override
	public final void onError(Platform arg0, int arg1, Throwable arg2) {
		checkBox.setClickable(true);
		checkBox.setChecked(false);
	}
}

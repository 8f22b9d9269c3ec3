/*
 * Permits a send only while DeviceConfig reports a Wi-Fi connection; the boolean argument is
 * ignored.
 */
package com.umeng.a;

import android.content.Context;

import com.umeng.analytics.DeviceConfig;

public final class ReportWifiOnly extends ReportStrategy {

	private Context context = null;

	public ReportWifiOnly(Context context) {
		this.context = context;
	}

	@Override
	public final boolean shouldSendMessage(boolean value) {
		return DeviceConfig.isWifiConnected(context);
	}

}

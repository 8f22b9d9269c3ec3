/*
 * Report strategy that sends exactly when the given flag is true.
 */
package com.umeng.a;

public final class ReportAtLaunch extends ReportStrategy {

	@Override
	public final boolean shouldSendMessage(boolean value) {
		return value;
	}
}

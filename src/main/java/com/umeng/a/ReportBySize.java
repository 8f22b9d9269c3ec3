package com.umeng.a;

import com.umeng.analytics.LogCache;

public final class ReportBySize extends ReportStrategy {

	private LogCache b;
	private final int a;

	public ReportBySize(LogCache counter, int threshold) {
		this.a = threshold;
		this.b = counter;
	}

	@Override
	public final boolean shouldSendMessage(boolean value) {
		// Strictly greater: equal to the threshold returns false.
		return b.size() > a;
	}
}

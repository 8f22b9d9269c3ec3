package com.umeng.a;

import n.a.cZ;

public final class ReportDaily extends ReportStrategy {
	/**
	 * 86400000 ms is 24 hours; true once a day has passed since b.b.
	 */
	private long a = 86400000L;
	private cZ b;

	public ReportDaily(cZ state) {
		this.b = state;
	}

	@Override
	public final boolean shouldSendMessage(boolean value) {
		long elapsed = System.currentTimeMillis() - this.b.b;
		return elapsed >= a;
	}
}

package com.umeng.a;

import n.a.cV;

public final class ReportBySize extends ReportStrategy {

	private cV b;
	private final int a;

	public ReportBySize(cV counter, int threshold) {
		this.a = threshold;
		this.b = counter;
	}

	@Override
	public final boolean shouldSendMessage(boolean value) {
		// Strictly greater: equal to the threshold returns false.
		return b.a() > a;
	}
}

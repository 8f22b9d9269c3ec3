package com.umeng.a;

import n.a.cV;

public final class e_2 extends g_2 {

	private cV b;
	private final int a;

	public e_2(cV counter, int threshold) {
		this.a = threshold;
		this.b = counter;
	}

	@Override
	public final boolean a(boolean value) {
		// Strictly greater: equal to the threshold returns false.
		return b.a() > a;
	}
}

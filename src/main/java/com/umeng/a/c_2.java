package com.umeng.a;

public final class c_2 extends g_2 {

	@Override
	public final boolean a(boolean value) {
		// Returns its argument unchanged.
		return value;
	}
}

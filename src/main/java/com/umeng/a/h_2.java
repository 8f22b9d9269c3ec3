package com.umeng.a;

import android.content.Context;

import n.a.bN;

public final class h_2 extends g_2 {

	private Context a = null;

	public h_2(Context context) {
		this.a = context;
	}

	@Override
	public final boolean a(boolean value) {
		// The argument is ignored; the result depends only on the context.
		return bN.f(a);
	}

}

package com.umeng.a;

import android.content.Context;

final class l_2 extends n_2 {

	private final Context b;
	private j_2 a;

	l_2(j_2 owner, Context context) {
		this.a = owner;
		this.b = context;
	}

	@Override
	public final void a() {
		// Uses the application context rather than the one given.
		this.a.d(this.b.getApplicationContext());
	}
}

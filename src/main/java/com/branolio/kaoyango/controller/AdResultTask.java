package com.branolio.kaoyango.controller;

import android.view.ViewGroup;

/**
 * Hands an adapter's answer, which may come on any thread, to the banner core on the main thread.
 */
final class AdResultTask implements Runnable {
	private KaoyangoCore core;
	private ViewGroup view;
	private boolean success;
	private int type;
	private int width;
	private int height;

	AdResultTask(KaoyangoCore core, ViewGroup view, boolean success, int type, int width, int height) {
		this.core = core;
		this.view = view;
		this.success = success;
		this.type = type;
		this.width = width;
		this.height = height;
	}

	@Override
	public final void run() {
		core.onResult(view, success, type, width, height);
	}
}

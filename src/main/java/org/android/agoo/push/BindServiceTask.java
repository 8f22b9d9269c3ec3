package org.android.agoo.push;

import android.content.Context;
import android.content.Intent;

/**
 * Binds the push service in the app's own package to wake it; UnbindConnection lets go as soon as it connects.
 * Runs on its own thread (BackgroundStarter). With no such service the bind fails quietly.
 */
final class BindServiceTask implements Runnable {

	static final String ACTION_BIND = "org.android.agoo.push.intent.action.BIND";

	Context context;

	BindServiceTask(Context context) {
		this.context = context;
	}

	public final void run() {
		try {
			Intent intent = new Intent(ACTION_BIND);
			intent.setPackage(context.getPackageName());
			context.bindService(intent, new UnbindConnection(this), Context.BIND_AUTO_CREATE);
		} catch (Throwable e) {
		}
	}
}

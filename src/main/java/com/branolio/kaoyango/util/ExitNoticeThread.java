/*
 * Shows a fixed toast message from a background thread, which must prepare its own Looper before
 * the toast can display.
 */
package com.branolio.kaoyango.util;

import android.os.Looper;
import android.widget.Toast;

final class ExitNoticeThread extends Thread {
	private CrashHandler owner;

	ExitNoticeThread(CrashHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		Looper.prepare();
		Toast.makeText(owner.context, "很抱歉,程序出现异常,即将退出", Toast.LENGTH_SHORT)
				.show();
		Looper.loop();
	}
}

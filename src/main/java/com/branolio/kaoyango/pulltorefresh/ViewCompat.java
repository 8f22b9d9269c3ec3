package com.branolio.kaoyango.pulltorefresh;

import android.os.Build;
import android.view.View;

/**
 * View.postOnAnimation arrived in API 16 and the app still runs on 14, so older systems get a
 * post one frame (about 16 ms) later instead.
 */
final class ViewCompat {
	private static final long FRAME_MS = 16L;

	private ViewCompat() {
	}

	static void postOnAnimation(View view, Runnable runnable) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			view.postOnAnimation(runnable);
		} else {
			view.postDelayed(runnable, FRAME_MS);
		}
	}
}

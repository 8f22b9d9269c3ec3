/*
 * Wraps a PopupWindow sized to its content that drops down below the anchor; open and close check
 * the window's state, so repeated calls do nothing.
 */
package com.branolio.kaoyango.av;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The popup window of ShowInfoDialog, shown below its anchor.
 */
final class InfoPopup {
	private final PopupWindow window;
	private final View anchor;

	InfoPopup(View content, View anchor, View.OnTouchListener outsideListener) {
		this.anchor = anchor;
		window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setOutsideTouchable(true);
		window.setTouchInterceptor(outsideListener);
	}

	void open() {
		// The anchor must be attached to a window (a non-null token); before that, open does
		// nothing.
		if (!window.isShowing() && anchor.getWindowToken() != null) {
			window.showAsDropDown(anchor);
		}
	}

	void close() {
		if (window.isShowing()) {
			window.dismiss();
		}
	}
}

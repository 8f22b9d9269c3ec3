package com.branolio.kaoyango.av;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * A small popup with a line about the ad beside its view; a tap shows it afresh and a tap
 * outside closes it.
 */
public class ShowInfoDialog {
	InfoPopup popup;
	private final TextView text;
	private final String info;

	public ShowInfoDialog(Context context, View anchor, String info) {
		this.info = info;
		text = new TextView(context);
		text.setBackgroundColor(Color.argb(200, 0, 0, 0));
		text.setTextColor(Color.WHITE);
		text.setOnTouchListener(new InfoTouchListener(this));
		popup = new InfoPopup(text, anchor, new InfoOutsideTouchListener(this));
		fillText(this);
	}

	public void closeInfo() {
		popup.close();
	}

	/** Puts the info text in the popup. */
	static void fillText(ShowInfoDialog dialog) {
		dialog.text.setText(dialog.info);
	}
}

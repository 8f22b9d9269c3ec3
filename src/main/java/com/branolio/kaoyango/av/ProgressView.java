package com.branolio.kaoyango.av;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * The thin load progress bar above the landing page.
 */
final class ProgressView extends ProgressBar {

	ProgressView(Context context) {
		super(context, null, android.R.attr.progressBarStyleHorizontal);
		setMax(100);
	}

	void updateProgress(int progress) {
		setProgress(progress);
	}
}

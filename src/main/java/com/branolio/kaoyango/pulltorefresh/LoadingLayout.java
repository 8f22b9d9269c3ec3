package com.branolio.kaoyango.pulltorefresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.branolio.kaoyango.R;

/**
 * The header or footer of a pull: a label that follows the pull's state and a small spinner that
 * shows only while refreshing. Built in code so the base needs no layout file.
 */
final class LoadingLayout extends LinearLayout {
	private final ProgressBar progressBar;
	private final TextView label;

	LoadingLayout(Context context, PullToRefreshBase.Orientation pullOrientation) {
		super(context);
		setGravity(Gravity.CENTER);
		int padding = Math.round(8 * getResources().getDisplayMetrics().density);
		setPadding(padding, padding, padding, padding);
		// A vertical pull leaves room beside the label for the spinner; a sideways pull is a
		// narrow column, so the spinner goes above it.
		boolean vertical = pullOrientation == PullToRefreshBase.Orientation.VERTICAL;
		setOrientation(vertical ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);

		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		// Invisible rather than gone, so the label does not shift when the spinner appears.
		progressBar.setVisibility(View.INVISIBLE);
		addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		label = new TextView(context);
		label.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		if (vertical) {
			labelParams.leftMargin = padding;
		} else {
			labelParams.topMargin = padding;
		}
		addView(label, labelParams);
		pullToRefresh();
	}

	/** Also the resting text, shown while the view is hidden. */
	void pullToRefresh() {
		show(R.string.ptr_pull_label, false);
	}

	void releaseToRefresh() {
		show(R.string.ptr_release_label, false);
	}

	void refreshing() {
		show(R.string.ptr_refreshing_label, true);
	}

	private void show(int textId, boolean spinning) {
		label.setText(textId);
		progressBar.setVisibility(spinning ? View.VISIBLE : View.INVISIBLE);
	}
}

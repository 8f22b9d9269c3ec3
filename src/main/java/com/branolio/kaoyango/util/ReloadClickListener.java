package com.branolio.kaoyango.util;

import android.view.View;

/**
 * Click listener that loads the home cards again after a failed load.
 */
final class ReloadClickListener implements View.OnClickListener {

	private InitCardViewFragment fragment;

	ReloadClickListener(InitCardViewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// The progress bar replaces the reload icon until the task finishes.
		fragment.reloadImageView.setVisibility(View.GONE);
		fragment.progressLinearLayout.setVisibility(View.VISIBLE);
		new CardListLoadTask(fragment).execute(fragment.url);
	}

}

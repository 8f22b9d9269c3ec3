package com.branolio.kaoyango.util;

import android.view.View;

/**
 * Click listener that reload the data from website.
 */
final class ContentReloadClickListener implements View.OnClickListener {

	private InitContentFragment fragment;

	ContentReloadClickListener(InitContentFragment initContentFragment) {
		this.fragment = initContentFragment;
	}

	@Override
	public final void onClick(View v) {

		/*
		 * reset reloadImageView and linearLayoutProgress.
		 */
		fragment.reloadImageView.setVisibility(View.GONE);
		// The progress bar replaces the reload icon until the task finishes.
		fragment.linearLayoutProgress.setVisibility(View.VISIBLE);

		/*
		 * reload data from website and display in our app.
		 */
		fragment.getDataTask = new ContentLoadTask(fragment);
		fragment.getDataTask.execute();

		// The content is reset at once; ContentLoadTask fills it in when its data arrives.
		fragment.content = new Content();
	}

}

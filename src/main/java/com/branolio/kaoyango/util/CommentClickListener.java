package com.branolio.kaoyango.util;

import android.view.View;

/**
 * Click listener that start the comment article process.
 */
final class CommentClickListener implements View.OnClickListener {

	private InitContentFragment fragment;

	CommentClickListener(InitContentFragment initContentFragment) {
		this.fragment = initContentFragment;
	}

	@Override
	public final void onClick(View v) {
		// All comment handling is left to the fragment.
		fragment.addComment();
	}

}

/*
 * Asks the host activity, through GetShareUrl, for the share URL and hands it to the fragment's
 * Renren share method.
 */
package com.branolio.kaoyango.util;

import android.view.View;

import com.branolio.kaoyango.util.InitContentFragment.GetShareUrl;

/**
 * Click listener that share the kaoyango to Renren.
 */
final class RenrenShareListener implements View.OnClickListener {

	private InitContentFragment fragment;

	RenrenShareListener(InitContentFragment initContentFragment) {
		this.fragment = initContentFragment;
	}

	@Override
	public final void onClick(View v) {
		// A context that does not implement GetShareUrl makes this cast throw ClassCastException.
		GetShareUrl get = (GetShareUrl) fragment.context;
		String shareUrl = get.getShareUrl();
		fragment.shareToRenren(shareUrl);
	}

}

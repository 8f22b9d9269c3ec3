package com.branolio.kaoyango.fragment;

import android.view.View;

/**
 * Click listener that deliberately does nothing.
 */
final class CardViewPagerClickListener implements View.OnClickListener {

	CardViewPagerClickListener(CardViewPagerFragment cardViewPagerFragment) {
	}

	@Override
	public final void onClick(View v) {
		// Clicks are ignored.
	}
}

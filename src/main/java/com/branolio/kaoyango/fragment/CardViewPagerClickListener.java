package com.branolio.kaoyango.fragment;

import android.view.View;

/**
 * Click listener of the reload icon shown after a failed first load: loads the news again.
 */
final class CardViewPagerClickListener implements View.OnClickListener {
	private CardViewPagerFragment cardViewPagerFragment;

	CardViewPagerClickListener(CardViewPagerFragment cardViewPagerFragment) {
		this.cardViewPagerFragment = cardViewPagerFragment;
	}

	@Override
	public final void onClick(View v) {
		// The progress layout must be visible again so that displayList does its first pass.
		cardViewPagerFragment.reloadImageView.setVisibility(View.GONE);
		cardViewPagerFragment.progressLinearLayout.setVisibility(View.VISIBLE);
		cardViewPagerFragment.getNews();
	}
}

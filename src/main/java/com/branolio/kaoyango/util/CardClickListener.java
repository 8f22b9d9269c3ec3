/*
 * Opens the content screen for one card by passing field 4 of the item at the stored position to
 * the fragment's goToContentActivity.
 */
package com.branolio.kaoyango.util;

import android.view.View;

final class CardClickListener implements View.OnClickListener {
	private CardPagerAdapter	adapter;
	private int					position;

	public CardClickListener(CardPagerAdapter cardPagerAdapter, int position) {
		this.adapter = cardPagerAdapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		adapter.fragment.goToContentActivity(adapter.dataList.get(position).get(4));
	}

}

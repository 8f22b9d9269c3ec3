/*
 * Opens the tapped news card by passing its URL to goToContentActivity on the fragment that owns
 * the adapter.
 */
package com.branolio.kaoyango.fragment;

import android.view.View;

import com.branolio.kaoyango.social.bmob.model.News;

final class NewsItemClickListener implements View.OnClickListener {
	private NewsPagerAdapter pagerAdapter;
	private News news;

	public NewsItemClickListener(NewsPagerAdapter pagerAdapter, News news) {
		this.pagerAdapter = pagerAdapter;
		this.news = news;
	}

	@Override
	public final void onClick(View view) {
		pagerAdapter.cardViewPagerFragment.goToContentActivity(news.getUrl());
	}
}

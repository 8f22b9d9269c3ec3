/*
 * Loads the home page card list and shows it in a pull-to-refresh ViewPager with a sliding tab
 * strip. onCreate builds the website fetcher and XML parser and starts a CardListLoadTask on the
 * site root. onCreateView inflates the layout and attaches the refresh, pull, and reload
 * listeners, which are each given this object. displayList swaps the progress panel for the pager
 * once data exists. Tapping a card leads to goToContentActivity, which opens ContentActivity with
 * the chosen link.
 */
package com.branolio.kaoyango.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.branolio.kaoyango.ContentActivity;
import com.branolio.kaoyango.R;
import com.branolio.kaoyango.myinterface.GetWebsiteDataInterface;
import com.branolio.kaoyango.myinterface.MainDataInterface;
import com.branolio.kaoyango.myinterface.MainXmlParserInterface;
import com.branolio.kaoyango.pulltorefresh.PullToRefreshBase.Mode;
import com.branolio.kaoyango.pulltorefresh.PullToRefreshViewPager;

import java.util.List;

public class InitCardViewFragment {
	final String url = "http://www.kaoyango.com";
	private LinearLayout linearLayout;
	Context activity;
	private View view;
	Mode mode;
	GetWebsiteDataInterface myGetWebsiteData;
	MainXmlParserInterface mainXmlParser;
	PullToRefreshViewPager pullToRefreshViewPager;
	PagerSlidingTabStrip pagerSlidingTabStrip;
	LinearLayout progressLinearLayout;
	ImageView reloadImageView;
	ViewPager viewPager;
	/**
	 * The loaded card data. getRelaxUrl reads from this field, and onCreateView uses it to
	 * redisplay a list that was already loaded.
	 */
	List<MainDataInterface> mainCardDatas;

	public InitCardViewFragment(Context mActivity) {
		activity = mActivity;
	}

	/**
	 * Builds the adapter from the list passed in, not from the field. Needs onCreateView to have
	 * run first, because the progress panel, the content layout and the pager are found there.
	 */
	final void displayList(List<MainDataInterface> mainCardDatas) {
		progressLinearLayout.setVisibility(View.GONE);
		linearLayout.setVisibility(View.VISIBLE);
		viewPager = pullToRefreshViewPager.getRefreshableView();
		viewPager.setAdapter(new CardPagerAdapter(this,
				activity.getApplicationContext(), mainCardDatas));
		pagerSlidingTabStrip.setViewPager(viewPager);
	}

	final void goToContentActivity(String contentURL) {
		Intent intent = new Intent(activity, ContentActivity.class);
		// ContentActivity reads the article link under the "href" extra.
		intent.putExtra("href", contentURL);
		activity.startActivity(intent);
	}

	/**
	 * Returns null until displayList has set viewPager. After that it reads get(6) from the entry
	 * at the current page, so the field must hold at least as many entries as the pager has pages.
	 */
	public String getRelaxUrl() {
		String relaxUrl = null;
		if (viewPager != null) {
			int current = viewPager.getCurrentItem();
			relaxUrl = mainCardDatas.get(current).get(6);
		}
		return relaxUrl;
	}

	public View getView() {
		return view;
	}

	/**
	 * The fetcher and parser are stored before the task starts, so they are ready when the task
	 * reaches them through this object.
	 */
	public void onCreate() {
		myGetWebsiteData = new GetWebsiteData(activity);
		mainXmlParser = new MainXmlParser();
		new CardListLoadTask(this).execute(url);
	}

	public void onCreateView(LayoutInflater inflater, ViewGroup container) {
		view = inflater.inflate(R.layout.home_content_view, container, false);
		pullToRefreshViewPager = (PullToRefreshViewPager) view
				.findViewById(R.id.fragment_main_pull_to_refresh_viewpager);
		pullToRefreshViewPager.setOnRefreshListener(new RefreshListener(this));
		pullToRefreshViewPager.setOnPullEventListener(new PullEventListener(
				this));
		pagerSlidingTabStrip = (PagerSlidingTabStrip) view
				.findViewById(R.id.fragment_main_tabs);
		pagerSlidingTabStrip.setIndicatorColorResource(R.color.text_green);
		progressLinearLayout = (LinearLayout) view
				.findViewById(R.id.fragment_main_linerLayout_progress);
		linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
		reloadImageView = (ImageView) view
				.findViewById(R.id.fragment_main_imageview_reload);
		reloadImageView.setOnClickListener(new ReloadClickListener(this));
		// When the view is recreated after data has loaded, the list is shown again without
		// another network load.
		if (mainCardDatas != null) {
			displayList(mainCardDatas);
		}
	}
}

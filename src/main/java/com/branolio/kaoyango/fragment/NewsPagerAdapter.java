/*
 * Builds one page per entry in the fragment's newss list. Each page inflates the card layout,
 * fills in the title, date and brief text, loads the image through Universal Image Loader and
 * opens the news when clicked. getCount reads the list size on each call, so the count matches
 * whatever NewsFindListener has appended by then.
 */
package com.branolio.kaoyango.fragment;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.bmob.model.News;

final class NewsPagerAdapter extends PagerAdapter {
	final CardViewPagerFragment cardViewPagerFragment;

	NewsPagerAdapter(CardViewPagerFragment cardViewPagerFragment) {
		this.cardViewPagerFragment = cardViewPagerFragment;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// The layout is inflated with a null parent and added to the pager container by hand
		// below, because the pager must hold the view itself.
		View localView = ((LayoutInflater) cardViewPagerFragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.cardview_viewpager_item, null);

		News news = cardViewPagerFragment.newss.get(position);
		TextView title = (TextView) localView.findViewById(R.id.title);
		title.setText(news.getTitle());
		TextView data = (TextView) localView.findViewById(R.id.data);
		data.setText(news.getDate());
		ImageView image = (ImageView) localView.findViewById(R.id.activityimage);
		ImageLoader.getInstance().displayImage(news.getImageUrl(), image);
		TextView breif = (TextView) localView.findViewById(R.id.breif);
		breif.setText(news.getBriefIntroduce());
		localView.setOnClickListener(new NewsItemClickListener(this, news));
		container.addView(localView);
		// The page view serves as the page's key object. This is why isViewFromObject compares
		// identity and destroyItem removes the object directly from the container.
		return localView;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object obj) {
		container.removeView((View) obj);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public final int getCount() {
		return cardViewPagerFragment.newss.size();
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		return cardViewPagerFragment.newss.get(position).getDate();
	}
}

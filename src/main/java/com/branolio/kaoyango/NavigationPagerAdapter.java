/*
 * Supplies one inflated slide_menu_layout view per row of NavigationActivity.contents, showing the
 * row's first element. The count is the number of rows. Each page's key object is its view, which
 * is added to and removed from the container directly.
 */
package com.branolio.kaoyango;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class NavigationPagerAdapter extends PagerAdapter {

	private NavigationActivity navigationActivity;

	NavigationPagerAdapter(NavigationActivity navigationActivity) {
		this.navigationActivity = navigationActivity;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// Inflated with a null parent and added by hand; the returned view is the same object
		// later removed in destroyItem.
		View view = ((LayoutInflater) navigationActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.slide_menu_layout, null);
		TextView textView = (TextView) view.findViewById(R.id.text);
		textView.setText(NavigationActivity.contents[position][0]);
		container.addView(view);
		return view;
	}

	@Override
	public final int getCount() {
		return NavigationActivity.contents.length;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the view itself.
		return view == object;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position,
			Object object) {
		container.removeView((View) object);
	}
}

/*
 * Pager adapter that builds one card view per item of dataList. It fills three text fields from
 * item fields 1, 2 and 3 and loads the image at field 5 into the card. It attaches a
 * CardClickListener, which reads field 4 back through the package-visible fragment and dataList
 * fields. Each page's view is also the key object the pager uses to track it.
 */
package com.branolio.kaoyango.util;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.branolio.kaoyango.R;
import com.branolio.kaoyango.myinterface.MainDataInterface;

import java.util.List;

final class CardPagerAdapter extends PagerAdapter {
	final InitCardViewFragment fragment;
	List<MainDataInterface> dataList;
	private Context context;

	@SuppressWarnings("rawtypes")
	public CardPagerAdapter(InitCardViewFragment initCardViewFragment, Context context, List datas) {
		this.fragment = initCardViewFragment;
		this.context = context;
		this.dataList = datas;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// The view is inflated without a parent and added to the container by hand below, because
		// the pager expects instantiateItem to attach the page itself.
		View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.img_card_view, null);

		MainDataInterface currData = dataList.get(position);

		TextView cardView2 = (TextView) view.findViewById(R.id.textView2);
		cardView2.setText(currData.get(1));
		TextView cardView3 = (TextView) view.findViewById(R.id.textView3);
		cardView3.setText(currData.get(2));
		ImageView cardView = (ImageView) view.findViewById(R.id.image_view);
		ImageLoader.getInstance().displayImage(currData.get(5), cardView);
		TextView clickView4 = (TextView) view.findViewById(R.id.textView4);
		clickView4.setText(currData.get(3));

		// The listener keeps the position and not the item, so a click resolves against whatever
		// dataList holds at click time.
		view.setOnClickListener(new CardClickListener(this, position));
		container.addView(view);
		return view;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// Identity works here because instantiateItem returns the inflated view as the page's key
		// object.
		return view == object;
	}

	@Override
	public final int getCount() {
		return dataList.size();
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		// Titles use field 2, the same field shown in textView3 and compared by UpdateTask to
		// detect new content.
		return dataList.get(position).get(2);
	}
}

/*
 * Fills a list view from the fragment's userDatas list, one row per user with name, whatsup text,
 * creation date, undergraduate and graduate college names and an avatar. Count and items are read
 * straight from the fragment's list, so the fragment must call notifyDataSetChanged after changing
 * it. Avatars load asynchronously through the shared ImageLoader.
 */
package com.branolio.kaoyango.social.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.bmob.model.College;
import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.util.AnimateFirstDisplayListener;

final class FindPeopleAdapter extends BaseAdapter
{
	private FindPeopleFragment findPeopleFragment;
	/**
	 * One listener is shared by every row and passed to each avatar load.
	 */
	private ImageLoadingListener imageLoadingListener = new AnimateFirstDisplayListener();

	public FindPeopleAdapter(FindPeopleFragment act)
	{
		findPeopleFragment = act;
	}

	@Override
	public final int getCount()
	{
		return findPeopleFragment.userDatas.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return findPeopleFragment.userDatas.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		// The row id is just the position, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		LayoutInflater inflater = (LayoutInflater) findPeopleFragment.getActivity().getSystemService(
			Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call, and any recycled convertView is replaced.
		convertView = inflater.inflate(R.layout.items_people_nearby, null);
		UserData userData = findPeopleFragment.userDatas.get(position);
		TextView name = (TextView) convertView.findViewById(R.id.people_name);
		TextView whatsup = (TextView) convertView.findViewById(R.id.people_whatsup);
		TextView undergraduate = (TextView) convertView.findViewById(R.id.people_undergraduate);
		TextView graduate = (TextView) convertView.findViewById(R.id.people_graduate);
		TextView date = (TextView) convertView.findViewById(R.id.people_date);
		ImageView icon = (ImageView) convertView.findViewById(R.id.people_icon);
		name.setText(userData.getName());
		whatsup.setText(userData.getWhatsup());
		// Keeps only the text before the first space of the created-at value, so "A B" becomes
		// "A", and puts it into the date_ format string.
		date.setText(String.format(findPeopleFragment.getString(R.string.date_), userData.getCreatedAt().split(
			" ")[0]));
		College underCollege = userData.getUndergraduateCollege();
		College grdCollege = userData.getGraduateCollege();
		// When a college is missing, its field keeps whatever text the inflated layout gives it.
		if (underCollege != null)
			undergraduate.setText(underCollege.getName());
		if (grdCollege != null)
			graduate.setText(grdCollege.getName());
		if (userData.getIcon() != null)
		{
			// Avatars are cached in memory only, not on disk.
			DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(false)
				.build();
			ImageLoader.getInstance().displayImage(userData.getIcon().getFileUrl(), icon, options,
				imageLoadingListener);
		}
		return convertView;
	}

}

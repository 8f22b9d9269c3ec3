/*
 * Drawer panel beside the find-people screen that holds a list of filter items; its adapter and
 * click listener both receive this fragment. onCreate casts the host to FindPeopleActivity, so the
 * fragment may only be attached to that activity, and the cast reference is kept in a
 * package-visible field.
 */
package com.branolio.kaoyango.social.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.branolio.kaoyango.FindPeopleActivity;
import com.branolio.kaoyango.R;

public class DrawerForFindPeopleFragment extends Fragment {

	private View view;
	private ListView listView;
	FindPeopleActivity findPeopleActivity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		findPeopleActivity = (FindPeopleActivity) getActivity();
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
			Bundle savedInstanceState) {

		view = inflater.inflate(
				R.layout.fragment_drawer_find_people, viewGroup, false);
		listView = (ListView) view.findViewById(2131230868);
		listView.setAdapter(new FilterItemsAdapter(this));
		listView.setOnItemClickListener(new FilterItemClickListener(this));
		return view;
	}

}

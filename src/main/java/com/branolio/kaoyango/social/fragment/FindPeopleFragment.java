/*
 * Lists other users' profiles page by page, optionally limited to those sharing the current user's
 * undergraduate or aimed graduate college. onCreateView resets the list and fires the first query
 * before the adapter is attached. A progress layout stands in as the empty view until results
 * arrive. Pulling up from the end loads further pages through the refresh listener. onStart
 * prompts users whose own name is empty to fill in their data.
 */
package com.branolio.kaoyango.social.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.ShowUserDataActivity;
import com.branolio.kaoyango.WriteUserDataActivity;
import com.branolio.kaoyango.pulltorefresh.PullToRefreshBase;
import com.branolio.kaoyango.pulltorefresh.PullToRefreshListView;
import com.branolio.kaoyango.social.bmob.model.UserData;

import java.util.ArrayList;
import java.util.List;

public class FindPeopleFragment extends Fragment {

	private View view;
	PullToRefreshListView listView;
	FindPeopleAdapter myListViewAdapter;
	List<UserData> userDatas;
	private FindPeopleFragment$Filter filter;

	TextView emptyTextView;
	View emptyView;
	private LinearLayout progressLinearLayout;

	/**
	 * Page size: each getMoreUserData call asks for at most this many profiles.
	 */
	private final static int USERDATA_LIMIT = 10;

	public static FindPeopleFragment create() {
		return new FindPeopleFragment();
	}

	final void getMoreUserData() {
		BmobQuery query = new BmobQuery();
		query.setLimit(USERDATA_LIMIT);
		// Using the count already held as the skip turns the list size into the page offset: with
		// 20 profiles loaded, the next query starts at the 21st by creation time.
		query.setSkip(userDatas.size());
		query.order("createdAt");
		// Both college pointers are included so the returned profiles carry the full college
		// objects rather than bare references.
		query.include("graduateCollege,undergraduateCollege");
		// Profiles with no name field, or with an empty name, are left out.
		query.addWhereExists("name");
		query.addWhereNotEqualTo("name", "");
		// NORMAL adds no college condition; the other two filters compare against the matching
		// college of the current user.
		if (filter == FindPeopleFragment$Filter.SAME_UNDERGRADUATE) {
			query.addWhereEqualTo("undergraduateCollege",
					UserData.getCurrentUserData(getActivity())
							.getUndergraduateCollege());
		} else if (filter == FindPeopleFragment$Filter.SAME_AIM) {
			query.addWhereEqualTo("graduateCollege", UserData
					.getCurrentUserData(getActivity()).getGraduateCollege());
		}
		query.findObjects(getActivity(), new UserDataFindListener(this));
	}

	final void goToShowUserDataActivity(UserData userData) {
		Intent intent = new Intent(getActivity(), ShowUserDataActivity.class);
		intent.putExtra(UserData.class.getSimpleName(), userData);
		startActivity(intent);
	}

	final void goToWriteUserDataActivity() {
		startActivity(new Intent(getActivity(), WriteUserDataActivity.class));
	}

	private void showDialogAskForInformation() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
		dialog.setTitle(R.string.dialog_new_device_title)
				.setMessage(R.string.dialog_need_userdata)
				.setPositiveButton(R.string.OK,
						new WriteUserDataDialogListener(this))
				.setNegativeButton(R.string.Cancel, new NoOpDialogListener(this));
		AlertDialog alertDialog = dialog.create();
		alertDialog.show();
	}

	public void initUserDatas() {
		// Replacing the list restarts paging at offset zero, because the skip is taken from its
		// size.
		userDatas = new ArrayList();
		// An attached list must learn of the new, empty data before its next layout.
		if (myListViewAdapter != null)
			myListViewAdapter.notifyDataSetChanged();
		getMoreUserData();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		filter = FindPeopleFragment$Filter.NORMAL;
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.fragment_find_people,
				viewGroup, false);
		listView = (PullToRefreshListView) view.findViewById(R.id.listView);
		// Only pulling from the end is enabled, so the list grows by paging but offers no
		// pull-down reload.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		initUserDatas();
		myListViewAdapter = new FindPeopleAdapter(this);
		listView.setAdapter(myListViewAdapter);
		listView.setOnRefreshListener(new FindPeopleRefreshListener(this));
		listView.setOnItemClickListener(new UserItemClickListener(this));
		emptyView = inflater.inflate(R.layout.list_emptyview,
				null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.empty_text);
		progressLinearLayout = (LinearLayout) inflater.inflate(
				R.layout.progress, null);

		// Until data arrives, the progress layout stands in as the list's empty view.
		listView.setEmptyView(progressLinearLayout);
		return view;
	}

	@Override
	public void onStart() {
		// An empty name counts as an unfinished profile, so the prompt reappears each time the
		// fragment starts.
		if (UserData.getCurrentUserData(getActivity())
				.getName().equals("")) {
			showDialogAskForInformation();
		}
		super.onStart();
	}

	/**
	 * Only stores the filter; it takes effect on the next query and does not change rows already
	 * loaded.
	 */
	public void setFilter(FindPeopleFragment$Filter filter) {
		this.filter = filter;
	}

}

/*
 * Shows a searchable list of colleges and returns the picked one to the hosting activity as a
 * result. onCreate must run first because it creates the colleges list. onCreateView then wires
 * the adapter, an item-click listener and a text watcher, all holding this fragment, and fires an
 * unfiltered query. getColleges hands each query's results to CollegesFindListener. The chosen
 * college leaves through goBackToChooseCollegeActivity, which closes the host.
 */
package com.branolio.kaoyango.social.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import cn.bmob.v3.BmobQuery;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.bmob.model.College;

import java.util.ArrayList;
import java.util.List;

public class ChooseCollegeFragment extends Fragment {

	CollegeListAdapter myListViewAdapter;
	private ListView listView;
	List<College> colleges;
	EditText editText;
	private View view;

	/**
	 * Request codes that callers pass to startActivityForResult when opening the college chooser;
	 * the aimed-college dialog uses the graduate one.
	 */
	public static final int REQUEST_CODE_UNDERGRADUATE_COLLEGE = 5;
	public static final int REQUEST_CODE_GRADUATE_COLLEGE = 4;

	/**
	 * Extra keys under which the chosen college's object id and name are returned to the caller.
	 */
	public static String RESULT_COLLEGE_OBJECT_ID = "object_id";
	public static String RESULT_COLLEGE_COLLEGE_NAME = "college_name";

	public static ChooseCollegeFragment create() {
		return new ChooseCollegeFragment();
	}

	final void getColleges(String keywords) {
		BmobQuery query = new BmobQuery();
		// An empty keyword adds no name condition, so the query returns the first fifteen colleges
		// by creation time.
		if (!keywords.equals("")) {
			query.addWhereStartsWith("name", keywords);
		}
		query.order("createdAt");
		// A prefix search returns at most fifteen matches, oldest first.
		query.setLimit(15);
		query.findObjects(getActivity(), new CollegesFindListener(this, keywords));
	}

	final void goBackToChooseCollegeActivity(College college) {
		Intent intent = new Intent();
		intent.putExtra(RESULT_COLLEGE_OBJECT_ID, college.getObjectId());
		intent.putExtra(RESULT_COLLEGE_COLLEGE_NAME, college.getName());
		// The caller's onActivityResult sees a success carrying both extras before the host finishes.
		getActivity().setResult(Activity.RESULT_OK, intent);
		getActivity().finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		colleges = new ArrayList();
		setHasOptionsMenu(true);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
			Bundle savedInstanceState) {

		view = inflater
				.inflate(R.layout.fragment_listview, viewGroup, false);
		listView = ((ListView) view.findViewById(R.id.listview));
		myListViewAdapter = new CollegeListAdapter(this);
		listView.setAdapter(myListViewAdapter);
		listView.setOnItemClickListener(new CollegeItemClickListener(this));

		editText = (EditText) view.findViewById(R.id.editText);
		editText.addTextChangedListener(new CollegeSearchTextWatcher(this));
		// The first load uses no keyword, so the list is filled before the user types anything.
		getColleges("");

		return view;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			getActivity().onBackPressed();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}

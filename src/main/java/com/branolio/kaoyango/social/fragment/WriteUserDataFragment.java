/*
 * Profile editing screen: it loads the current user's UserData in onCreate, fills the name,
 * status, college buttons and gender radios from it in onCreateView, and edits that same object in
 * place. GenderCheckedListener writes gender changes straight into userData, and colleges come
 * back from ChooseCollegeActivity through onActivityResult, keyed by request code 4 or 5. The
 * confirm action copies the name and status in and uploads, then UserDataUpdateGoBackListener stores
 * the data locally and closes the activity. Home closes with result 0 and no upload, and it does
 * not undo changes already made to userData.
 */
package com.branolio.kaoyango.social.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.branolio.kaoyango.ChooseCollegeActivity;
import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.bmob.model.College;
import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.util.StaticUtil;

public class WriteUserDataFragment extends Fragment {
	private static final int CHOOSE_GRADUATE_COLLEGE = 4;
	private static final int CHOOSE_UNDERGRADUATE_COLLEGE = 5;
	public static int count = 1;
	private RadioButton femaleRadioButton;
	private RadioGroup gendarRadioGroup;
	private Button graduateCollegeButton;
	private RadioButton maleRadioButton;
	private EditText nameEditText;
	private Button undergraduateCollegeButton;
	UserData userData;
	private View view;
	private EditText whatsupEditText;

	public static WriteUserDataFragment create(Bundle paramBundle) {
		WriteUserDataFragment writeUserDataFragment = new WriteUserDataFragment();
		writeUserDataFragment.setArguments(paramBundle);
		return writeUserDataFragment;
	}

	/**
	 * Builds a College that holds only the object id and name extras set by ChooseCollegeFragment;
	 * no other college fields are filled.
	 */
	private College getCollegeFromResultData(Intent data) {
		String objectId = data.getStringExtra(ChooseCollegeFragment.RESULT_COLLEGE_OBJECT_ID);
		String collegeName = data.getStringExtra(ChooseCollegeFragment.RESULT_COLLEGE_COLLEGE_NAME);

		College college = new College();
		college.setObjectId(objectId);
		college.setName(collegeName);
		return college;
	}

	/**
	 * Finishes the hosting activity with an empty intent, so the caller gets only the result code:
	 * RESULT_CANCELED from home, RESULT_OK after a successful update.
	 */
	final void goBackWithResult(int resultCode) {
		Intent intent = new Intent();
		getActivity().setResult(resultCode, intent);
		getActivity().finish();
	}

	private void goBackWithUserDataUpdate() {
		String name = nameEditText.getText().toString();
		// An empty name blocks the update and keeps the screen open, while the status field may be
		// left empty.
		if (name.equals("")) {
			StaticUtil.showToast(getActivity(), getString(R.string.social_input_name));
		} else {
			userData.setName(name);
			userData.setWhatsup(whatsupEditText.getText().toString());
			userData.update(getActivity(), new UserDataUpdateGoBackListener(this, getActivity(), getString(R.string.save_failed)));
		}
	}

	final void goToChooseCollegeActivity(int requestCode) {
		startActivityForResult(new Intent(getActivity(), ChooseCollegeActivity.class), requestCode);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick changes nothing and also skips the super call.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case CHOOSE_GRADUATE_COLLEGE:
				userData.setGraduateCollege(getCollegeFromResultData(data));
				graduateCollegeButton.setText(getString(R.string.graduate_college) + userData.getGraduateCollege().getName());
				break;

			case CHOOSE_UNDERGRADUATE_COLLEGE:
				userData.setUndergraduateCollege(getCollegeFromResultData(data));
				undergraduateCollegeButton.setText(getString(R.string.undergraduate_college) + userData.getUndergraduateCollege().getName());
				break;

			default:
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		userData = UserData.getCurrentUserData(getActivity());
		setHasOptionsMenu(true);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.write_user_data, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.write_user_data, container, false);

		nameEditText = (EditText) view.findViewById(R.id.edit_write_user_data_name);
		nameEditText.setText(userData.getName());

		whatsupEditText = (EditText) view.findViewById(R.id.edit_write_user_data_status);
		whatsupEditText.setText(userData.getWhatsup());

		graduateCollegeButton = (Button) view.findViewById(R.id.button_write_user_data_graduate_college);
		// Both college objects must be non-null, since their names are read here without a check.
		graduateCollegeButton.setText(getString(R.string.graduate_college) + userData.getGraduateCollege().getName());
		graduateCollegeButton.setOnClickListener(new ChooseCollegeClickListener(this));

		undergraduateCollegeButton = (Button) view.findViewById(R.id.button_write_user_data_undergraduate_college);
		undergraduateCollegeButton.setText(getString(R.string.undergraduate_college) + userData.getUndergraduateCollege().getName());
		undergraduateCollegeButton.setOnClickListener(new UndergraduateCollegeClickListener(this));

		gendarRadioGroup = (RadioGroup) view.findViewById(R.id.radio_write_user_data_gender);
		gendarRadioGroup.setOnCheckedChangeListener(new GenderCheckedListener(this));

		maleRadioButton = (RadioButton) view.findViewById(R.id.male);
		femaleRadioButton = (RadioButton) view.findViewById(R.id.female);
		// The group listener is attached above, so checking a radio here also calls
		// GenderCheckedListener, which writes the same gender back into userData. A gender that
		// matches neither constant leaves both radios unchecked.
		if (userData.getGender() == UserData.GENDER_MALE) {
			maleRadioButton.setChecked(true);
		} else if (userData.getGender() == UserData.GENDER_FEMALE) {
			femaleRadioButton.setChecked(true);
		}
		return view;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			goBackWithResult(Activity.RESULT_CANCELED);
			break;
		case R.id.action_write_user_data_confirm:
			goBackWithUserDataUpdate();
			break;
		}
		// Both handled actions still return the superclass result rather than true.
		return super.onOptionsItemSelected(item);
	}
}

/*
 * Lists posts by users who share the current user's graduate college, leaving out blacklisted
 * users. If no graduate college is set, onStart shows a dialog whose positive button leads to a
 * college picker. The picked college comes back in onActivityResult, is written to
 * currentUserData, and is sent to the server through AimUpdateListener.
 */
package com.branolio.kaoyango.social.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import cn.bmob.v3.BmobQuery;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.bmob.model.College;
import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.myinterface.implementation.GetBlackList;

public class PostsSameAimFragment extends PostsFragment {
    private void showDialogToGetCollege() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.choose_college)).setMessage(getString(R.string.need_to_choose_college)).setPositiveButton(getString(R.string.go_to_choose), new CollegeChooseClickListener(this)).setNegativeButton(getString(R.string.dialog_cancel), new CollegeCancelClickListener(this));
        builder.create().show();
    }

    @Override
    public void initQuery() {
        // The inner query on UserData keeps users with the same graduate college whose objectId is
        // not among the blacklist ids from local storage. Posts are then matched on "poster".
        BmobQuery bmobQuery = new BmobQuery();
        bmobQuery.addWhereEqualTo("graduateCollege", UserData.getCurrentUserData(getActivity()).getGraduateCollege());
        bmobQuery.addWhereNotContainedIn("objectId", new GetBlackList(getActivity()).getIdFromDb());
        this.postsQuery.addWhereMatchesQuery("poster", UserData.class.getSimpleName(), bmobQuery);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled pick changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 4 carries the picked college's object id and name.
                case ChooseCollegeFragment.REQUEST_CODE_GRADUATE_COLLEGE:
                    String objectId = intent.getStringExtra(ChooseCollegeFragment.RESULT_COLLEGE_OBJECT_ID);
                    String collegeName = intent.getStringExtra(ChooseCollegeFragment.RESULT_COLLEGE_COLLEGE_NAME);
                    // A College holding only the id and name is enough to set the college on the
                    // user.
                    College college = new College();
                    college.setObjectId(objectId);
                    college.setName(collegeName);
                    this.currentUserData.setGraduateCollege(college);
                    this.currentUserData.update(getActivity(), new AimUpdateListener(this));
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onStart() {
        // An empty object id means no graduate college has been chosen. The check runs on every
        // start, so the dialog keeps appearing until currentUserData holds a college.
        if (this.currentUserData.getGraduateCollege().getObjectId().equals("")) {
            showDialogToGetCollege();
        }
        super.onStart();
    }
}

/*
 * Lists posts by users who share the current user's undergraduate college, leaving out blacklisted
 * users. If no college is set, onStart shows a dialog, and its positive button uses
 * UndergraduateCollegeDialogClickListener to start the picker with request code 5. onActivityResult
 * puts the picked college on currentUserData and sends it to the server. UserDataUpdateListener then
 * saves the data locally and reloads the posts.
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

public class PostsSameUndergraduateCollegeFragment extends PostsFragment {
    private void showDialogToGetCollege() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(2131165460)).setMessage(2131165462).setPositiveButton(getString(R.string.go_to_choose), new UndergraduateCollegeDialogClickListener(this)).setNegativeButton(getString(R.string.dialog_cancel), new CancelClickListener(this));
        builder.create().show();
    }

    @Override
    public void initQuery() {
        BmobQuery bmobQuery = new BmobQuery();
        // The inner query on UserData keeps users with the same undergraduate college whose
        // objectId is not among the local blacklist ids. It is matched against each post's
        // "poster".
        bmobQuery.addWhereEqualTo("undergraduateCollege", UserData.getCurrentUserData(getActivity()).getUndergraduateCollege());
        bmobQuery.addWhereNotContainedIn("objectId", new GetBlackList(getActivity()).getIdFromDb());
        this.postsQuery.addWhereMatchesQuery("poster", UserData.class.getSimpleName(), bmobQuery);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any other result leaves the user data unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Code 5 matches the request sent by UndergraduateCollegeDialogClickListener.
                case ChooseCollegeFragment.REQUEST_CODE_UNDERGRADUATE_COLLEGE:
                    String objectId = intent.getStringExtra(ChooseCollegeFragment.RESULT_COLLEGE_OBJECT_ID);
                    String collegeName = intent.getStringExtra(ChooseCollegeFragment.RESULT_COLLEGE_COLLEGE_NAME);
                    College college = new College();
                    college.setObjectId(objectId);
                    college.setName(collegeName);
                    this.currentUserData.setUndergraduateCollege(college);
                    // On success, UserDataUpdateListener saves the data locally and calls
                    // initPosts, so the list switches to the new college's posts.
                    this.currentUserData.update(getActivity(), new UserDataUpdateListener(this));
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onStart() {
        // An empty object id means no undergraduate college has been chosen. This is checked on
        // each start.
        if (this.currentUserData.getUndergraduateCollege().getObjectId().equals("")) {
            showDialogToGetCollege();
        }
        super.onStart();
    }
}

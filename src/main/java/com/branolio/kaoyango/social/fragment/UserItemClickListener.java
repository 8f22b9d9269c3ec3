/*
 * Opens the profile of the tapped user, taking the item from the list's adapter through
 * getItemAtPosition rather than indexing the fragment's userDatas, so the cast relies on that
 * adapter returning UserData objects.
 */
package com.branolio.kaoyango.social.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.branolio.kaoyango.social.bmob.model.UserData;

final class UserItemClickListener implements AdapterView.OnItemClickListener {
    private FindPeopleFragment fragment;

    UserItemClickListener(FindPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        UserData userData = (UserData) parent.getItemAtPosition(position);
        fragment.goToShowUserDataActivity(userData);
    }
}

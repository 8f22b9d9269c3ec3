/*
 * Finishes an undergraduate-college update. On success it stores the user data locally and reloads
 * the posts; a failed update is ignored.
 */
package com.branolio.kaoyango.social.fragment;

import cn.bmob.v3.listener.UpdateListener;

final class UserDataUpdateListener implements UpdateListener {
    private PostsSameUndergraduateCollegeFragment fragment;

    UserDataUpdateListener(PostsSameUndergraduateCollegeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(int i, String s) {
    }

    @Override
    public final void onSuccess() {
        // This store runs before initPosts, which rebuilds the query from the current user data.
        fragment.currentUserData.saveToLocal(fragment.getActivity());
        fragment.initPosts();
    }
}

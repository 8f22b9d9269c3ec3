/*
 * Click handler that takes the user from the main list to the current user's own profile screen;
 * the clicked view is ignored.
 */
package com.branolio.kaoyango.social.fragment;

import android.view.View;

final class CurrentUserClickListener implements View.OnClickListener {
    private SocialMainListFragment fragment;

    CurrentUserClickListener(SocialMainListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.goToShowCurrentUserActivity();
    }
}

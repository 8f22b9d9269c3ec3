package com.branolio.kaoyango.social.fragment;

import android.view.MenuItem;

import com.branolio.kaoyango.R;

/**
 * Toolbar menu callback for another user's profile; each item toggles a state based on the
 * fragment's current flag.
 */
final class OtherUserMenuListener implements android.support.v7.widget.a_2 {
    private ShowOtherUserDataFragment fragment;

    OtherUserMenuListener(ShowOtherUserDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean a(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.show_user_data_menu_watch_or_not:
                // The flag is read at click time, so it must already reflect the server state when
                // the menu is used.
                if (fragment.isWatching)
                    fragment.cancelWatchUser();
                else
                    fragment.watchUser();
                break;
            case R.id.show_user_data_menu_add_to_blacklist_or_not:
                if (fragment.isInBlackList)
                    fragment.cancelBlackList();
                else
                    fragment.addToBlackList();
                break;
        }
        return true;
    }
}

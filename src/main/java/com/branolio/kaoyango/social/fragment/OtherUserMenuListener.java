/*
 * Popup menu for another user's profile; each of its two items toggles, choosing its action from
 * the fragment's current flags, which the matching server callbacks set only after success.
 */
package com.branolio.kaoyango.social.fragment;

import android.widget.PopupMenu;
import android.view.MenuItem;

import com.branolio.kaoyango.R;

final class OtherUserMenuListener implements PopupMenu.OnMenuItemClickListener {
    private ShowOtherUserDataFragment fragment;

    OtherUserMenuListener(ShowOtherUserDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_edit_watch:
                if (fragment.isWatching)
                    fragment.cancelWatchUser();
                else
                    fragment.watchUser();
                break;
            case R.id.menu_item_edit_shield:
                // isInBlackList is set by AddBlackListListener and cleared by
                // RemoveBlackListListener once the server confirms, so a tap undoes the last
                // confirmed state.
                if (fragment.isInBlackList)
                    fragment.cancelBlackList();
                else
                    fragment.addToBlackList();
                break;
        }
        return true;
    }
}

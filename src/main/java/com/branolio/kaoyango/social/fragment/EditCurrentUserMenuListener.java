/*
 * Handles the current user's profile popup menu; only the edit item acts, opening the edit screen,
 * and every click, known or not, is reported as consumed by returning true.
 */
package com.branolio.kaoyango.social.fragment;

import android.widget.PopupMenu;
import android.view.MenuItem;

import com.branolio.kaoyango.R;

final class EditCurrentUserMenuListener implements PopupMenu.OnMenuItemClickListener {
    private ShowCurrentUserDataFragment fragment;

    EditCurrentUserMenuListener(ShowCurrentUserDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.show_user_data_menu_edit:
                fragment.goToEditCurrentUserDateActivity();
                break;
        }
        return true;
    }
}

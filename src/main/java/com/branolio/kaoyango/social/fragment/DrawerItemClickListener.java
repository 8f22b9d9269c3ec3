/*
 * Maps a tapped drawer row to a screen or action by the string resource id stored at that row in
 * drawerItemsIds, so the rows can be reordered without editing this switch.
 */
package com.branolio.kaoyango.social.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.branolio.kaoyango.R;

final class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    private SocialMainListFragment fragment;

    DrawerItemClickListener(SocialMainListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int itemPosition, long itemId) {
        // An id with no matching case falls through and the tap does nothing. The position must be
        // inside drawerItemsIds, which holds when the list uses DrawerItemsAdapter, whose count is
        // that array's length.
        switch (fragment.drawerItemsIds[itemPosition]) {
            case R.string.drawer_title_settings:
                fragment.goToSettingsActivity();
                break;
            case R.string.drawer_title_share:
                fragment.showSelectShareDialog();
                break;
            case R.string.drawer_title_feedback:
                fragment.goToFeedBackActivity();
                break;
            case R.string.drawer_title_find_people:
                fragment.goToFindPeopleActivity();
                break;
            case R.string.drawer_title_list_news:
                fragment.goToListNewsActivity();
                break;
            case R.string.drawer_title_calendar:
                fragment.goToCalendarActivity();
                break;
        }
    }
}

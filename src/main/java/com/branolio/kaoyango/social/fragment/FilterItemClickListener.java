/*
 * Applies a people filter from the tapped drawer row; the choice is keyed on the row position, not
 * on the row's text or id.
 */
package com.branolio.kaoyango.social.fragment;

import android.view.View;
import android.widget.AdapterView;

final class FilterItemClickListener implements AdapterView.OnItemClickListener {
    private DrawerForFindPeopleFragment fragment;

    FilterItemClickListener(DrawerForFindPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 means SAME_AIM and 1 SAME_UNDERGRADUATE, so the drawer's string array must
        // keep that order; any other position does nothing.
        switch (position) {
            case 0:
                fragment.findPeopleActivity.filter(FindPeopleFragment$Filter.SAME_AIM);
                break;
            case 1:
                fragment.findPeopleActivity.filter(FindPeopleFragment$Filter.SAME_UNDERGRADUATE);
                break;
        }
    }
}

/*
 * Returns the tapped college to the choosing screen; the row index is used directly as an index
 * into the fragment's colleges list, so that list and the shown rows must stay in step.
 */
package com.branolio.kaoyango.social.fragment;

import android.view.View;
import android.widget.AdapterView;

final class CollegeItemClickListener implements AdapterView.OnItemClickListener {
    private ChooseCollegeFragment fragment;

    CollegeItemClickListener(ChooseCollegeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        fragment.goBackToChooseCollegeActivity(fragment.colleges.get(i));
    }
}

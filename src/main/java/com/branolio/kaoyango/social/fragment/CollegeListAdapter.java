/*
 * Supplies the college chooser's list from the fragment's colleges field. Count, item and row text
 * all come from that field, and each row shows one college name in a drawer_item layout.
 */
package com.branolio.kaoyango.social.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.bmob.model.College;

/**
 * College chooser list adapter; it reads fragment.colleges on every call, because
 * CollegesFindListener replaces that list with the result of the query for the current text.
 */
final class CollegeListAdapter extends BaseAdapter {
    private ChooseCollegeFragment fragment;

    CollegeListAdapter(ChooseCollegeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getCount() {
        return fragment.colleges.size();
    }

    @Override
    public final Object getItem(int position) {
        return fragment.colleges.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position serves as the id, so an id points to a different college once the list is
        // replaced.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Only a row the list cannot recycle is inflated; a recycled row keeps its layout.
        if (convertView == null) {
            convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.drawer_item, null);
        }
        TextView nameTextView = (TextView) convertView.findViewById(R.id.drawer_item_in_drawer_item);
        // The text is set on every call, since a recycled row still shows its previous college.
        nameTextView.setText(((College) getItem(position)).getName());
        return convertView;
    }
}

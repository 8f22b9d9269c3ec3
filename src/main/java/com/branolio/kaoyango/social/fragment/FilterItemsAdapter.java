/*
 * Lists the find-people drawer's filter labels, loaded once from a string array resource when the
 * adapter is built, and shows each in the drawer_item row layout.
 */
package com.branolio.kaoyango.social.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branolio.kaoyango.R;

final class FilterItemsAdapter extends BaseAdapter {
    private String[] items;
    private DrawerForFindPeopleFragment fragment;

    public FilterItemsAdapter(DrawerForFindPeopleFragment fragment) {
        this.fragment = fragment;
        // Read in the constructor, so the fragment must already be attached to an activity when
        // the adapter is created; getResources fails otherwise.
        items = this.fragment.getResources().getStringArray(R.array.items_of_drawer_of_find_people);
    }

    @Override
    public final int getCount() {
        return items.length;
    }

    @Override
    public final Object getItem(int position) {
        return items[position];
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its text is replaced.
        if (convertView == null) {
            convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.drawer_item, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.drawer_item_in_drawer_item);
        textView.setText(items[position]);
        return convertView;
    }
}

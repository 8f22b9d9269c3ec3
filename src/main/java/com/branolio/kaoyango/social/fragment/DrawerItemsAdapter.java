/*
 * Supplies the main screen's drawer rows from two parallel fragment arrays: drawerItemsIds sets
 * the row count and the ids, drawerItems the shown text.
 */
package com.branolio.kaoyango.social.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branolio.kaoyango.R;

final class DrawerItemsAdapter extends BaseAdapter {
    private SocialMainListFragment fragment;

    DrawerItemsAdapter(SocialMainListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getCount() {
        // drawerItems must be at least as long as drawerItemsIds, since getItem indexes it with
        // every position counted here.
        return fragment.drawerItemsIds.length;
    }

    @Override
    public final Object getItem(int position) {
        return fragment.drawerItems[position];
    }

    @Override
    public final long getItemId(int position) {
        // The id is the row's string resource id, not its position, so it equals the values
        // DrawerItemClickListener switches on.
        return fragment.drawerItemsIds[position];
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled row is reused as is; only its text is reset below.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.drawer_item, null);
        }
        TextView itemTextView = (TextView) view.findViewById(R.id.drawer_item_in_drawer_item);
        itemTextView.setText((String) getItem(position));
        return view;
    }
}

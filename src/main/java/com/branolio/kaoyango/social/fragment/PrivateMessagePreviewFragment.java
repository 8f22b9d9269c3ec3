/*
 * Lists one preview row per conversation, read from the local database; tapping a row opens that
 * conversation. The previews load in onCreate through GetPrivateMessagePreview. onCreateView
 * builds the adapter and sets up an empty-state view. PrivateMessagePreviewClickListener calls
 * goToPrivateMessageActivity with the chosen user.
 */
package com.branolio.kaoyango.social.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.branolio.kaoyango.PrivateMessageActivity;
import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.model.PrivateMessageForDb;
import com.branolio.kaoyango.social.myinterface.implementation.GetPrivateMessagePreview;

import java.util.List;

public class PrivateMessagePreviewFragment extends Fragment {
    ListView listView;
    private PrivateMessagePreviewAdapter myListAdapter;
    List<PrivateMessageForDb> privateMessageForDbs;
    private View view;

    /**
     * Passes the user under the UserData class's simple name, the key that PrivateMessageFragment
     * reads from its arguments.
     */
    final void goToPrivateMessageActivity(UserData userData) {
        Intent intent = new Intent(getActivity(), PrivateMessageActivity.class);
        intent.putExtra(UserData.class.getSimpleName(), userData);
        startActivity(intent);
    }

    public static PrivateMessagePreviewFragment create() {
        return new PrivateMessagePreviewFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Read once, on creation. The list must exist before onCreateView builds the adapter.
        this.privateMessageForDbs = new GetPrivateMessagePreview(getActivity()).getFromDatabase();
        setHasOptionsMenu(true);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.view = layoutInflater.inflate(R.layout.fragment_private_message_preview, viewGroup, false);
        this.listView = (ListView) this.view.findViewById(R.id.listview_private_message_preview);
        this.myListAdapter = new PrivateMessagePreviewAdapter(this);
        // The layout's ad block doubles as the empty view, with its text replaced by the
        // no-messages string.
        View findViewById = this.view.findViewById(R.id.vg_ad_main);
        ((TextView) findViewById.findViewById(R.id.textview_ad_main_text)).setText(getString(R.string.no_private_message));
        this.listView.setEmptyView(findViewById);
        this.listView.setAdapter(this.myListAdapter);
        // A tap goes to PrivateMessagePreviewClickListener, which reaches back into this fragment.
        this.listView.setOnItemClickListener(new PrivateMessagePreviewClickListener(this));
        return this.view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

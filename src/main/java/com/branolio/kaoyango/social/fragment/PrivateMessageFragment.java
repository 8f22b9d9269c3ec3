/*
 * Shows the private messages exchanged with one other user, read from the local database, and
 * offers a menu action to write a new one. onCreate reads the other user from the arguments, loads
 * the messages and builds the adapter, and onCreateView attaches that adapter to the list. On
 * every start, a user without a name gets a dialog with a text box, and SaveNameClickListener
 * stores the entered name. currentUser and privateMessages are package-visible so those listeners
 * and PrivateMessageAdapter can use them.
 */
package com.branolio.kaoyango.social.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.WritePrivateMessageActivity;
import com.branolio.kaoyango.social.bmob.model.PrivateMessage;
import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.myinterface.InterfaceGetPrivateMessage;
import com.branolio.kaoyango.social.myinterface.implementation.GetPrivateMessage;

import java.util.List;

public class PrivateMessageFragment extends Fragment {
    UserData currentUser;
    private InterfaceGetPrivateMessage getPrivateMessage;
    private ListView listView;
    private PrivateMessageAdapter myListAdapter;
    private UserData otherUser;
    List<PrivateMessage> privateMessages;
    private View view;

    /**
     * Passes otherUser on under the UserData class's simple name, the same key onCreate reads.
     */
    private void goToWritePrivateMessageActivity() {
        Intent intent = new Intent(getActivity(), WritePrivateMessageActivity.class);
        intent.putExtra(UserData.class.getSimpleName(), this.otherUser);
        startActivity(intent);
    }

    /**
     * Reads the conversation with otherUser from the local database through GetPrivateMessage. The
     * list is returned directly into privateMessages.
     */
    private void initPrivateMessages() {
        this.getPrivateMessage = new GetPrivateMessage(getActivity());
        this.privateMessages = this.getPrivateMessage.getFromDatabase(this.otherUser);
    }

    /**
     * The arguments must hold the other user under the UserData class's simple name.
     */
    public static PrivateMessageFragment create(Bundle bundle) {
        PrivateMessageFragment privateMessageFragment = new PrivateMessageFragment();
        privateMessageFragment.setArguments(bundle);
        return privateMessageFragment;
    }

    /**
     * Builds a dialog around a text input. SaveNameClickListener receives the EditText so it can
     * read the name on OK, and BackPressClickListener handles cancel.
     */
    private void showDialogToGetName() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_textinput, null);
        EditText editText = (EditText) dialogView.findViewById(R.id.edittext_dialog_input);
        builder.setTitle(getString(R.string.title_activity_edit_user)).setView(dialogView).setPositiveButton(getString(R.string.dialog_ok), new SaveNameClickListener(this, editText)).setNegativeButton(getString(R.string.dialog_cancel), new BackPressClickListener(this));
        builder.create().show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        this.otherUser = (UserData) getArguments().getSerializable(UserData.class.getSimpleName());
        this.currentUser = UserData.getCurrentUserData(getActivity());
        // The messages are loaded before the adapter is built from this fragment.
        initPrivateMessages();
        // The adapter is created in onCreate so it already exists when onCreateView sets it on the
        // list.
        this.myListAdapter = new PrivateMessageAdapter(this);
        setHasOptionsMenu(true);
        super.onCreate(bundle);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_private_message_fragment, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.view = layoutInflater.inflate(R.layout.fragment_private_message, viewGroup, false);
        this.listView = (ListView) this.view.findViewById(R.id.listview_private_message);
        this.listView.setAdapter(this.myListAdapter);
        return this.view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            // Opens the write screen addressed to otherUser.
            case R.id.imageview_menu_action_write_private_message /*2131231035*/:
                goToWritePrivateMessageActivity();
                System.out.println("this is action");
                break;
            default:
                break;
        }
        // Returns the result of super for every item, handled or not.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onStart() {
        System.out.println("currentUser.getName().equals(\"\")==" + this.currentUser.getName().equals(""));
        // Checked on each start, so an empty name brings the dialog back every time.
        if (this.currentUser.getName().equals("")) {
            showDialogToGetName();
        }
        super.onStart();
    }
}

/*
 * Handles OK on the name dialog. It takes the entered text and, if it is not empty, sets it as the
 * current user's name and updates the server. SaveNameUpdateListener then saves the user locally.
 */
package com.branolio.kaoyango.social.fragment;

import android.content.DialogInterface;
import android.widget.EditText;

import com.branolio.kaoyango.R;

final class SaveNameClickListener implements DialogInterface.OnClickListener {
    /**
     * Package-visible so that SaveNameUpdateListener can reach the fragment's current user.
     */
    PrivateMessageFragment fragment;
    private final EditText text;

    SaveNameClickListener(PrivateMessageFragment privateMessageFragment, EditText editText) {
        this.fragment = privateMessageFragment;
        this.text = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String name = this.text.getText().toString();
        // Exactly empty input is ignored and the dialog just closes; the fragment's onStart will
        // ask again.
        if (!name.equals("")) {
            this.fragment.currentUser.setName(name);
            this.fragment.currentUser.update(this.fragment.getActivity(), new SaveNameUpdateListener(this, this.fragment.getActivity(), this.fragment.getString(R.string.save_failed)));
        }
    }
}

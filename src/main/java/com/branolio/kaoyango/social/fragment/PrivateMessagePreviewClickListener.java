/*
 * Opens the conversation for a tapped preview row: the row's item is read back from the fragment's
 * list view, cast to PrivateMessageForDb, and its user data is handed to the fragment's
 * goToPrivateMessageActivity.
 */
package com.branolio.kaoyango.social.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.branolio.kaoyango.social.model.PrivateMessageForDb;

final class PrivateMessagePreviewClickListener implements AdapterView.OnItemClickListener {
	private PrivateMessagePreviewFragment previewFragment;

	PrivateMessagePreviewClickListener(PrivateMessagePreviewFragment previewFragment) {
		this.previewFragment = previewFragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PrivateMessageForDb privateMessage = (PrivateMessageForDb) previewFragment.listView.getItemAtPosition(position);
		previewFragment.goToPrivateMessageActivity(privateMessage.getUserData());
	}
}

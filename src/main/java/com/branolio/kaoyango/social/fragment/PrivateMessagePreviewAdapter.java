/*
 * Builds the rows of the private-message preview list from the owning fragment's
 * privateMessageForDbs list, one row per entry. Each row shows the entry's user icon and name plus
 * the stored message content. Every row is inflated anew, and convertView is never reused.
 */
package com.branolio.kaoyango.social.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.model.PrivateMessageForDb;

final class PrivateMessagePreviewAdapter extends BaseAdapter {
	private PrivateMessagePreviewFragment previewFragment;

	PrivateMessagePreviewAdapter(PrivateMessagePreviewFragment previewFragment) {
		this.previewFragment = previewFragment;
	}

	@Override
	public final int getCount() {
		return previewFragment.privateMessageForDbs.size();
	}

	@Override
	public final Object getItem(int position) {
		return previewFragment.privateMessageForDbs.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View listItem = previewFragment.getActivity().getLayoutInflater().inflate(R.layout.list_item_private_message_preview, null);
		PrivateMessageForDb privateMessage = previewFragment.privateMessageForDbs.get(position);
		ImageView imageView = (ImageView) listItem.findViewById(R.id.imageView1);

		// getUserData() has to be non-null here, because its icon URL and name are read without a
		// check; a null URL shows the placeholder instead.
		String iconUrl = privateMessage.getUserData().getIconUrl();
		if (iconUrl == null) {
			imageView.setImageResource(R.drawable.len);
		} else {
			ImageLoader.getInstance().displayImage(iconUrl, imageView);
		}

		((TextView) listItem.findViewById(R.id.textView1)).setText(privateMessage.getUserData().getName());
		((TextView) listItem.findViewById(R.id.textView2)).setText(privateMessage.getContent());

		return listItem;
	}
}

/*
 * Feeds a list view with the private messages held in the owning fragment's privateMessages list,
 * building one row per message. Every row is inflated anew from one of two layouts: messages whose
 * sender is null or equals the fragment's currentUser get the sent layout, and all others get the
 * received layout with the sender's icon and name. The adapter keeps no copy of the data, so
 * changes must be made on the fragment's list before the adapter is notified.
 */
package com.branolio.kaoyango.social.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.bmob.model.PrivateMessage;
import com.branolio.kaoyango.social.bmob.model.UserData;

final class PrivateMessageAdapter extends BaseAdapter {
	private PrivateMessageFragment privateMessageFragment;

	PrivateMessageAdapter(PrivateMessageFragment privateMessageFragment) {
		this.privateMessageFragment = privateMessageFragment;
	}

	@Override
	public final int getCount() {
		return privateMessageFragment.privateMessages.size();
	}

	@Override
	public final Object getItem(int location) {
		return privateMessageFragment.privateMessages.get(location);
	}

	@Override
	public final long getItemId(int location) {
		// Row ids are just positions, so an id points to a different message once the list shifts.
		return location;
	}

	@Override
	public final View getView(int location, View convertView, ViewGroup parent) {
		View view;
		LayoutInflater inflater = privateMessageFragment.getActivity().getLayoutInflater();
		PrivateMessage privateMessage = privateMessageFragment.privateMessages.get(location);
		// The sender may be null, and the check below routes such messages to the sent layout
		// before any sender field is read.
		UserData messageSender = privateMessage.getMessageSender();

		// Messages without a sender or sent by the current user use the "sent" layout
		if (messageSender == null || messageSender.equals(privateMessageFragment.currentUser)) {
			view = inflater.inflate(R.layout.list_item_message_send, null);
			ImageView imageView = (ImageView) view.findViewById(2131230939);
			// The sent row always shows currentUser's icon, even when the message has no sender at
			// all.
			String iconUrl = privateMessageFragment.currentUser.getIconUrl();

			// A null icon URL falls back to the bundled placeholder drawable; otherwise the image
			// loader fills the view asynchronously.
			if (iconUrl == null) {
				imageView.setImageResource(R.drawable.len);
			} else {
				ImageLoader.getInstance().displayImage(iconUrl, imageView);
			}

			((TextView) view.findViewById(R.id.tv_send_content)).setText(privateMessage.getContent());
			TextView sendStatus = (TextView) view.findViewById(R.id.tv_send_status);
			((TextView) view.findViewById(R.id.tv_send_time)).setText(privateMessage.getTime());
			sendStatus.setText(privateMessageFragment.getString(R.string.sent_message));
		} else {
			view = inflater.inflate(R.layout.list_item_message_receive, null);
			ImageView imageView = (ImageView) view.findViewById(R.id.iv_userhead);
			String iconUrl = messageSender.getIconUrl();

			if (iconUrl == null) {
				imageView.setImageResource(R.drawable.len);
			} else {
				ImageLoader.getInstance().displayImage(iconUrl, imageView);
			}

			((TextView) view.findViewById(R.id.tv_receive_message)).setText(privateMessage.getContent());
			((TextView) view.findViewById(R.id.tv_sender)).setText(messageSender.getName());
			((TextView) view.findViewById(R.id.tv_receive_time)).setText(privateMessage.getTime());
		}

		return view;
	}
}

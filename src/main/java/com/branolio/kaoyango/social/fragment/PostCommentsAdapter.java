/*
 * Lays out a post's detail list. Row 0 shows the post itself, row 1 holds the fragment's ad view,
 * and each later row shows one comment from the fragment's comments list. getItem and getView
 * share the same position mapping. The post avatar opens its poster through PosterClickListener,
 * and each comment avatar gets a UserDataClickListener.
 */
package com.branolio.kaoyango.social.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.bmob.model.Comment;

final class PostCommentsAdapter extends BaseAdapter
{
	/**
	 * Package-visible so the click listeners can reach the fragment.
	 */
	PostCommentsFragment postCommentsFragment;

	PostCommentsAdapter(PostCommentsFragment pf)
	{
		postCommentsFragment = pf;
	}

	@Override
	public final int getCount()
	{
		// Two fixed rows come before the comments, so 3 comments give a count of 5.
		return postCommentsFragment.comments.size() + 2;
	}

	@Override
	public final Object getItem(int position)
	{
		switch (position)
		{
			case 0:
				return postCommentsFragment.post;
			case 1:
				// Row 1 has no data item; its view is the ad view.
				return null;
			default:
				// Position 2 maps to comment 0, so with 3 comments position 4 reads
				// comments.get(2).
				return postCommentsFragment.comments.get(position - 2);
		}

	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		LayoutInflater inflater = (LayoutInflater) postCommentsFragment.getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		View rowView;
		if (position == 0)
		{
			rowView = inflater.inflate(R.layout.items_post, null);
			TextView name = (TextView) rowView.findViewById(R.id.post_name);
			TextView content = (TextView) rowView.findViewById(R.id.post_content);
			TextView date = (TextView) rowView.findViewById(R.id.post_date);
			ImageView icon = (ImageView) rowView.findViewById(R.id.post_icon);
			icon.setOnClickListener(new PosterClickListener(this));
			// The post's poster must be non-null here, because its name and icon are read
			// directly.
			name.setText(postCommentsFragment.post.getPoster().getName());
			content.setText(postCommentsFragment.post.getContent());
			date.setText(postCommentsFragment.post.getCreatedAt());
			if (postCommentsFragment.post.getPoster().getIcon() != null)
			{
				ImageLoader.getInstance().displayImage(postCommentsFragment.post.getPoster().getIcon().getFileUrl(),
						icon);
			}
		}
		else if (position == 1)
		{
			// The same ad view instance is returned each time instead of a new one.
			rowView = postCommentsFragment.adView;
		}
		else
		{
			rowView = inflater.inflate(R.layout.items_comment, null);
			TextView name = (TextView) rowView.findViewById(R.id.comment_name);
			TextView content = (TextView) rowView.findViewById(R.id.comment_content);
			ImageView icon = (ImageView) rowView.findViewById(R.id.comment_icon);
			// Going through getItem keeps the two-row offset in one place.
			Comment comment1 = (Comment) getItem(position);
			icon.setOnClickListener(new UserDataClickListener(this, comment1));
			name.setText(comment1.getCommenter().getName());
			content.setText(comment1.getContent());
			if (comment1.getCommenter().getIcon() != null)
			{
				ImageLoader.getInstance().displayImage(comment1.getCommenter().getIcon().getFileUrl(), icon);
			}
		}
		return rowView;
	}
}

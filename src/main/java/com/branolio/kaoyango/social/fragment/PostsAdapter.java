/*
 * Renders PostsFragment's posts list, reading that list on every call so it follows whatever the
 * query listeners add. Each row shows the poster's name, the content and the date, and loads the
 * poster's icon through the shared ImageLoader. Each row also starts its own comment-count query,
 * whose callback writes into that row's holder. Tapping the content opens the post and tapping the
 * icon opens the poster's profile.
 */
package com.branolio.kaoyango.social.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.bmob.model.Comment;
import com.branolio.kaoyango.social.bmob.model.Post;
import com.branolio.kaoyango.social.util.AnimateFirstDisplayListener;

final class PostsAdapter extends BaseAdapter {

	/**
	 * Resolved once at construction so each successful count callback can format without another
	 * resource lookup.
	 */
	String commentCountFormat;
	PostsFragment fragment;

	PostsAdapter(PostsFragment fragment) {
		this.fragment = fragment;
		commentCountFormat = fragment
				.getString(R.string.total_count_of_comment);
	}

	@Override
	public final int getCount() {
		return this.fragment.posts.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.fragment.posts.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup viewGroup) {
		PostViewHolder holder;

		// A row is inflated only when no recycled view is passed in; the holder is stored as the
		// tag so recycled rows skip the findViewById calls.
		if (convertView == null) {
			convertView = fragment.getActivity().getLayoutInflater()
					.inflate(R.layout.list_item_posts, null);
			holder = new PostViewHolder(this);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.iv_icon_posts);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_name_posts);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.tv_content_posts);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.tv_date_posts);
			holder.commentCountView = (TextView) convertView
					.findViewById(R.id.tv_count_comment_posts);
			convertView.setTag(holder);
		} else {
			holder = (PostViewHolder) convertView.getTag();
		}

		final Post post = fragment.posts.get(position);
		// A fresh count query runs on every bind, including recycled rows, and its callback writes
		// into the holder passed here while the row still shows this post.
		holder.commentCountView.setTag(post);
		BmobQuery query = new BmobQuery();
		query.addWhereEqualTo("post", post);
		query.count(this.fragment.getActivity(), Comment.class,
				new PostsCommentCountListener(this, holder, post));

		holder.nameView.setText(post.getPoster().getName());
		holder.contentView.setText(post.getContent());
		holder.dateView.setText(post.getCreatedAt());

		holder.contentView
				.setOnClickListener(new PostContentClickListener(this, post));
		holder.iconView
				.setOnClickListener(new PostsPosterClickListener(this, post));
		if (post.getPoster().getIcon() != null) {

			// Icons are cached in memory but not on disk; posters without an icon get the default
			// head image.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheInMemory(true).cacheOnDisc(false).build();
			ImageLoader.getInstance().displayImage(
					post.getPoster().getIcon().getFileUrl(),
					holder.iconView, options, animateFirstListener);

		} else {

			holder.iconView.setImageResource(R.drawable.icon_default_head);
		}

		return convertView;
	}

	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
}

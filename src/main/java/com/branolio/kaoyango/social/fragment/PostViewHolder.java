/*
 * Holds one posts row's views, which PostsAdapter fills in; the constructor ignores its adapter
 * argument.
 */
package com.branolio.kaoyango.social.fragment;

import android.widget.ImageView;
import android.widget.TextView;

final class PostViewHolder {

	public TextView nameView;
	public TextView contentView;
	public TextView dateView;
	public TextView commentCountView;
	public ImageView iconView;

	PostViewHolder(PostsAdapter adapter) {
	}
}

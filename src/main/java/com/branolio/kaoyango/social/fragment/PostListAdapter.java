/*
 * Builds the user profile list: row 0 is the fragment's headerView for its user data, and each
 * later row shows one post, offset by one. Each post row starts its own comment count query,
 * filled in later by CommentCountListener, and a tap on the row opens the post through
 * PostClickListener.
 */
package com.branolio.kaoyango.social.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.bmob.model.Comment;
import com.branolio.kaoyango.social.bmob.model.Post;

final class PostListAdapter extends BaseAdapter {
    ShowUserDataFragment fragment;
    /**
     * Read once from a string resource in the constructor and shared with CommentCountListener for
     * every row's count text.
     */
    String commentCountFormat;

    PostListAdapter(ShowUserDataFragment fragment) {
        this.fragment = fragment;
        commentCountFormat = fragment.getString(R.string.number_of_comments);
    }

    @Override
    public final int getCount() {
        // Example: with 3 posts the count is 4 and position 2 maps to posts.get(1); an empty post
        // list still yields the single header row.
        return 1 + fragment.posts.size();
    }

    @Override
    public final Object getItem(int position) {
        return (position == 0) ? fragment.userData : fragment.posts.get(position - 1);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0)
            return fragment.headerView;

        LayoutInflater inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated for every post position; the passed-in view is not reused.
        convertView = inflater.inflate(R.layout.single_post_in_single_user_listview, null);
        TextView usernameTextView = (TextView) convertView.findViewById(R.id.username_in_single_user_listview);
        TextView contentTextView = (TextView) convertView.findViewById(R.id.content_in_single_user_listview);
        TextView dateTextView = (TextView) convertView.findViewById(R.id.date_in_single_user_listview);
        ImageView iconImageView = (ImageView) convertView.findViewById(R.id.icon_in_single_user_listview);
        TextView commentCountTextView = (TextView) convertView.findViewById(R.id.number_of_comment_in_single_user_listview);
        Post post = (Post) getItem(position);
        convertView.setOnClickListener(new PostClickListener(this, post));
        // The count runs asynchronously on each getView call, so a row scrolled back into view
        // queries the server again.
        BmobQuery<Comment> commentQuery = new BmobQuery<>();
        commentQuery.addWhereEqualTo("post", post);
        commentQuery.count(fragment.getActivity(), Comment.class, new CommentCountListener(this, commentCountTextView));
        usernameTextView.setText(fragment.userData.getName());
        dateTextView.setText(post.getCreatedAt());
        contentTextView.setText(post.getContent());
        // With no iconUrl the image view keeps whatever the layout sets.
        if (fragment.iconUrl != null)
            ImageLoader.getInstance().displayImage(fragment.iconUrl, iconImageView);
        return convertView;
    }
}

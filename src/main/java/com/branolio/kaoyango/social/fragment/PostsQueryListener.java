/*
 * Receives a posts query result and appends it to the fragment's posts list, then ends the refresh
 * animation on both success and failure.
 */
package com.branolio.kaoyango.social.fragment;

import android.view.View;

import cn.bmob.v3.listener.FindListener;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.bmob.model.Post;

import java.util.List;

final class PostsQueryListener implements FindListener<Post> {

	private PostsFragment fragment;

	PostsQueryListener(PostsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onError(int code, String msg) {
		fragment.listView.onRefreshComplete();
		// On failure, the error text replaces the spinner only when nothing has been loaded yet,
		// so posts already shown stay visible.
		if (fragment.posts.size() == 0) {
			fragment.emptyTextView.setText(fragment.getString(R.string.loaddata_fail));
			fragment.listView.setEmptyView(fragment.emptyView);
		}
	}

	@Override
	public final void onSuccess(List<Post> posts) {

		for (Post post : posts) {
			fragment.posts.add(post);
		}
		
		// The list is still empty after appending only when no post has ever arrived, so the empty
		// message replaces the spinner.
		if (fragment.posts.size() == 0) {
			fragment.emptyTextView.setText(fragment.getString(R.string.loaddata_empty));
			fragment.listView.setEmptyView(fragment.emptyView);
		} else {
			fragment.progressLinearLayout.setVisibility(View.GONE);
		}
		fragment.listViewAdapter.notifyDataSetChanged();
		fragment.listView.onRefreshComplete();
	}
}

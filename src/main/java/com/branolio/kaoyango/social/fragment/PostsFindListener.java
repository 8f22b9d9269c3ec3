/*
 * Receives a page of a user's posts and appends them to the fragment's list, so each pull adds
 * rows rather than reloading them.
 */
package com.branolio.kaoyango.social.fragment;

import cn.bmob.v3.listener.FindListener;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.bmob.model.Post;
import com.branolio.kaoyango.social.util.StaticUtil;

import java.util.List;

final class PostsFindListener implements FindListener<Post> {
    private ShowUserDataFragment fragment;

    PostsFindListener(ShowUserDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(int i, String s) {
        // onRefreshComplete is called on both outcomes so the pull indicator stops even when the
        // query fails.
        fragment.listView.onRefreshComplete();
        StaticUtil.showToast(fragment.getActivity(), fragment.getString(R.string.failure));
    }

    @Override
    public final void onSuccess(List<Post> posts) {
        for (Post post : posts) {
            fragment.posts.add(post);
        }
        fragment.myAdapter.notifyDataSetChanged();
        fragment.listView.onRefreshComplete();
    }
}

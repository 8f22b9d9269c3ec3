/*
 * Opens the single-post screen for the post bound to this row when the row was built, reaching the
 * fragment through the adapter's package-visible field.
 */
package com.branolio.kaoyango.social.fragment;

import android.view.View;

import com.branolio.kaoyango.social.bmob.model.Post;

final class PostClickListener implements View.OnClickListener {
    private PostListAdapter adapter;
    private final Post post;

    PostClickListener(PostListAdapter adapter, Post post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public final void onClick(View view) {
        adapter.fragment.goToSinglePostActivity(post);
    }
}

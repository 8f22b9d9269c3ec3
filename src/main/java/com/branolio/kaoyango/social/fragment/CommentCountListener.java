/*
 * Fills in one post row's comment count when the asynchronous count query answers, formatting the
 * number with the adapter's shared format string.
 */
package com.branolio.kaoyango.social.fragment;

import android.widget.TextView;

import cn.bmob.v3.listener.CountListener;

final class CommentCountListener implements CountListener {
    private PostListAdapter adapter;
    private final TextView countView;

    CommentCountListener(PostListAdapter adapter, TextView textView) {
        this.adapter = adapter;
        this.countView = textView;
    }

    @Override
    public final void onSuccess(int count) {
        String shownText = String.format(adapter.commentCountFormat, count);
        countView.setText(shownText);
    }

    /**
     * A failed count is shown as 0, so the row still shows a formatted count instead of its
     * layout's default text.
     */
    @Override
    public final void onFailure(int i, String s) {
        String shownText = String.format(adapter.commentCountFormat, 0);
        countView.setText(shownText);
    }
}

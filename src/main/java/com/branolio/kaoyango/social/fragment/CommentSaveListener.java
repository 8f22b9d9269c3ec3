/*
 * Finishes sending a comment: once the Comment is saved, it clears the input box, appends the
 * comment to the fragment's list, refreshes the adapter and shows a confirmation toast.
 */
package com.branolio.kaoyango.social.fragment;

import android.widget.Toast;

import cn.bmob.v3.listener.SaveListener;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.bmob.model.Comment;

final class CommentSaveListener implements SaveListener
{
	private PostCommentsFragment postCommentsFragment;
	private final Comment comment;

	CommentSaveListener(PostCommentsFragment pf, Comment c)
	{
		postCommentsFragment = pf;
		this.comment = c;
	}

	@Override
	public final void onFailure(int code, String msg)
	{
	}

	@Override
	public final void onSuccess()
	{
		postCommentsFragment.contentEditText.setText("");
		// Appending locally shows the new comment without reloading comments from the server.
		postCommentsFragment.comments.add(comment);
		postCommentsFragment.myAdapter.notifyDataSetChanged();
		Toast.makeText(postCommentsFragment.getActivity(), postCommentsFragment.getString(R.string.comment_sent),
				Toast.LENGTH_SHORT).show();
	}
}

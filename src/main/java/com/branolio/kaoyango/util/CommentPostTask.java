/*
 * Sends a comment from the detail page on a background thread and reports the outcome on the UI
 * thread. doInBackground calls the fragment's postComment. An IOException becomes POST_FAIL and a
 * normal return becomes POST_SUCCESS. onPostExecute then either clears the comment box and shows a
 * success toast, or shows a failure toast.
 */
package com.branolio.kaoyango.util;

import android.os.AsyncTask;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.util.StaticUtil;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

/**
 * 异步处理详情页提交评论的请求与操作
 */
final class CommentPostTask extends AsyncTask<Object, Void, Integer> {

	private InitContentFragment fragment = null;

	CommentPostTask(InitContentFragment fragment) {
		super();
		this.fragment = fragment;
	}

	private Integer submitComment() {
		try {
			fragment.postComment();
		} catch (ClientProtocolException e) {
			// ClientProtocolException is a subclass of IOException, so this branch gives the same
			// result as the next one.
			e.printStackTrace();
			return InitContentFragment.POST_FAIL;
		} catch (IOException e) {
			e.printStackTrace();
			return InitContentFragment.POST_FAIL;
		}
		return InitContentFragment.POST_SUCCESS;
	}

	@Override
	protected final Integer doInBackground(Object... params) {
		return submitComment();
	}

	@Override
	protected final void onPostExecute(Integer result) {
		if (result == InitContentFragment.POST_SUCCESS) {
			fragment.writeCommentEditText.setText("");
			StaticUtil.showToast(fragment.context,
					fragment.context.getString(R.string.comment_succese));
		} else
			StaticUtil.showToast(fragment.context,
					fragment.context.getString(R.string.comment_fail));
		super.onPostExecute(result);
	}
}

/*
 * Completes publishing a post: on success it hands the post's content and objectId back to the
 * calling activity as a RESULT_OK result, shows a success toast, closes the progress dialog and
 * finishes. Failure is not overridden here and stays with MySaveListener.
 */
package com.branolio.kaoyango.social.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.bmob.model.Post;
import com.branolio.kaoyango.social.util.MyDialogProgress;
import com.branolio.kaoyango.social.util.MySaveListener;
import com.branolio.kaoyango.social.util.StaticUtil;

final class SavePostListener extends MySaveListener {
    private WritePostFragment fragment;
    private final Post post;

    SavePostListener(WritePostFragment fragment,
                     Context context, String msg, MyDialogProgress dialogProgress, Post originalPost) {
        super(context, msg, dialogProgress);
        this.fragment = fragment;
        post = originalPost;
    }

    @Override
    public final void onSuccess() {
        // The extras are read from the post at success time, under the keys content and object_id
        // that the receiving activity must look up.
        Intent intent = new Intent();
        intent.putExtra("content", post.getContent());
        intent.putExtra("object_id", post.getObjectId());
        // setResult must come before finish, or the caller would not receive the result.
        fragment.getActivity().setResult(Activity.RESULT_OK, intent);
        StaticUtil.showToast(fragment.getActivity(), fragment.getString(R.string.transmit_succcess));
        fragment.myDialogProgress.dismiss();
        fragment.getActivity().finish();
    }
}

/*
 * Screen for writing a comment on one post. The post id comes in through the arguments, and the
 * comment text comes from an EditText. The submit menu item starts CommentPostTask and leaves the
 * screen. checkInput must run before post, because it is what copies the text into contentStr;
 * post then adds the user's name and Bmob email and sends everything through CommentPost.
 */
package com.branolio.kaoyango.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.bmob.v3.BmobUser;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.util.StaticUtil;
import com.branolio.kaoyango.util.CommentPost;

import java.io.IOException;

public class CommentFragment extends Fragment {
    static final int POST_SUCCESS = 1;
    static final int POST_FAIL = -1;
    public static final String POST_ID = "postId";
    public static final String HAVE_USER_INFO = "haveUserInfo";
    public static final String USER_EMAIL = "userEmail";
    public static final String USER_NAME = "userName";
    private View view;
    private EditText content;

    private UserData currentUserData;
    private String postId;

    private String nameStr;
    private String emailStr;
    private String contentStr;

    private CommentPost commentPost;

    private boolean haveUserInfo;

    /**
     * Stores the post id under POST_ID; onCreate reads it back through getArguments(), so the
     * fragment needs to be built here.
     */
    public static Fragment create(String postId) {
        Fragment fragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(POST_ID, postId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_comment, container, false);
        content = (EditText)view.findViewById(R.id.comment_fragment_content);
        return view;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        postId = getArguments().getString(POST_ID);
        commentPost = new CommentPost();
        // Loaded once at creation; post later reads the commenter's name from it.
        currentUserData = UserData.getCurrentUserData(getActivity());
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    public boolean checkInput() {
        boolean postable = true;
        contentStr = content.getText().toString();
        // Posting is refused when the text is empty; either way the text is kept in contentStr
        // for post.
        if (contentStr.equals("")) {
            postable = false;
            StaticUtil.showToast(getActivity(), getString(R.string.please_input_comment_content));
        }
        return postable;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.comment, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = true;
        switch (item.getItemId()) {
            case R.id.action_post_submit:
                if (checkInput()) {
                    // The task is started and the activity goes back at once, without waiting for
                    // the result.
                    new CommentPostTask(this).execute();
                    getActivity().onBackPressed();
                }
                break;
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            default:
                // Unhandled items return the superclass's answer; handled ones return true.
                consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    public void post() throws IOException {
        nameStr = currentUserData.getName();
        // The email comes from the current Bmob user at post time, while the name comes from the
        // UserData loaded in onCreate.
        emailStr = BmobUser.getCurrentUser(getActivity()).getEmail();
        commentPost.post(postId, nameStr, emailStr, contentStr);
    }
}

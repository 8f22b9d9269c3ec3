/*
 * Shows the comments of one post in a list that loads more when pulled up, and lets the current
 * user add a comment. onCreate reads the post from the arguments. onCreateView wires the list, the
 * refresh listener and the send button, then starts the first fetch. Comments are fetched five at
 * a time, after those already shown, and the results go to CommentsFindListener. sendComment
 * saves a new comment through CommentSaveListener. The fields comments, commentSkip, listView and
 * myAdapter are package-visible so those listeners and the adapter can use them.
 */
package com.branolio.kaoyango.social.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import cn.bmob.v3.BmobACL;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.ShowUserDataActivity;
import com.branolio.kaoyango.pulltorefresh.PullToRefreshBase.Mode;
import com.branolio.kaoyango.pulltorefresh.PullToRefreshListView;
import com.branolio.kaoyango.social.bmob.model.Comment;
import com.branolio.kaoyango.social.bmob.model.Post;
import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.util.StaticUtil;

import java.util.ArrayList;
import java.util.List;

public class PostCommentsFragment extends Fragment {
    private static final int COMMENT_LIMIT = 5;
    View adView;
    List<Comment> comments;
    /**
     * Offset of the next page to fetch. initComments resets it to 0.
     */
    int commentSkip = 0;
    EditText contentEditText;
    private UserData currentUser;
    PullToRefreshListView listView;
    PostCommentsAdapter myAdapter;
    Post post;
    private ImageView sendButton;
    private View view;

    /**
     * Fetches the next page of comments on this post, five at a time, starting after the comments
     * already shown (a short page or a comment just sent counts as shown). The commenter object is
     * included so the author can be shown. For example, with 10 shown the query asks for comments
     * 11 to 15.
     */
    final void getMoreComments() {
        BmobQuery bmobQuery = new BmobQuery();
        bmobQuery.include("commenter");
        bmobQuery.addWhereEqualTo("post", this.post);
        bmobQuery.setLimit(5);
        bmobQuery.setSkip(this.comments.size());
        bmobQuery.findObjects(getActivity(), new CommentsFindListener(this));
    }

    /**
     * Opens the profile screen, passing the user under the UserData class's simple name as the
     * key.
     */
    final void goToShowUserDataActivity(UserData userData) {
        Intent intent = new Intent(getActivity(), ShowUserDataActivity.class);
        intent.putExtra(UserData.class.getSimpleName(), userData);
        startActivity(intent);
    }

    private void initAdView() {
        this.adView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ad_view, null);
    }

    /**
     * Starts over with a new empty list and offset 0, then requests the first page. The list is
     * created here, before the query is sent.
     */
    private void initComments() {
        this.comments = new ArrayList();
        this.commentSkip = 0;
        getMoreComments();
    }

    /**
     * The arguments must carry the Post under the key "post", which onCreate reads.
     */
    public static PostCommentsFragment create(Bundle bundle) {
        PostCommentsFragment postCommentsFragment = new PostCommentsFragment();
        postCommentsFragment.setArguments(bundle);
        return postCommentsFragment;
    }

    /**
     * Reads the text box and refuses only the exact empty string, showing a toast; text made only
     * of spaces still passes. Otherwise it saves a comment tied to the current user and this post,
     * and CommentSaveListener receives the saved object.
     */
    final void sendComment() {
        String content = this.contentEditText.getText().toString();
        if (content.equals("")) {
            StaticUtil.showToast(getActivity(), getString(R.string.empty_message_to_send));
            return;
        }
        Comment comment = new Comment();
        comment.setCommenter(this.currentUser);
        comment.setContent(content);
        comment.setPost(this.post);
        // Everyone may read the comment, only its author may change it
        BmobACL bmobACL = new BmobACL();
        bmobACL.setPublicReadAccess(true);
        bmobACL.setWriteAccess(BmobUser.getCurrentUser(getActivity()), true);
        comment.setACL(bmobACL);
        comment.save(getActivity(), new CommentSaveListener(this, comment));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Requires arguments set through create, with a Post stored under "post".
        this.post = (Post) getArguments().getSerializable("post");
        this.currentUser = UserData.getCurrentUserData(getActivity());
        setHasOptionsMenu(true);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.view = layoutInflater.inflate(R.layout.fragment_comments, viewGroup, false);
        this.listView = (PullToRefreshListView) this.view.findViewById(R.id.listview_comments);
        // Only pulling from the end of the list is enabled, so CommentsRefreshListener is fired
        // only from the bottom.
        this.listView.setMode(Mode.PULL_FROM_END);
        this.listView.setOnRefreshListener(new CommentsRefreshListener(this));
        this.contentEditText = (EditText) this.view.findViewById(R.id.edittext_comments_content);
        this.sendButton = (ImageView) this.view.findViewById(R.id.imageview_comments_send);
        this.sendButton.setOnClickListener(new SendCommentClickListener(this));
        // The first page is requested before the adapter is created and attached.
        initComments();
        this.myAdapter = new PostCommentsAdapter(this);
        this.listView.setAdapter(this.myAdapter);
        initAdView();
        return this.view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The home (up) button behaves like the back key.
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

/*
 * Base class for the post-list screens. It loads posts ten at a time, newest first, and each
 * subclass narrows the query in initQuery. onCreateView creates the posts list and starts the
 * first load. PostsRefreshListener, PostsQueryListener and PostsAdapter work on the
 * package-visible fields. The add-post menu action first checks that the user has a name and
 * otherwise offers a dialog to fill in the profile. currentUserData is shared with the subclasses
 * and their listeners.
 */
package com.branolio.kaoyango.social.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;

import com.branolio.kaoyango.PostCommentsActivity;
import com.branolio.kaoyango.R;
import com.branolio.kaoyango.ShowUserDataActivity;
import com.branolio.kaoyango.WritePostActivity;
import com.branolio.kaoyango.WriteUserDataActivity;
import com.branolio.kaoyango.pulltorefresh.PullToRefreshBase.Mode;
import com.branolio.kaoyango.pulltorefresh.PullToRefreshListView;
import com.branolio.kaoyango.social.bmob.model.Post;
import com.branolio.kaoyango.social.bmob.model.UserData;

import java.util.ArrayList;
import java.util.List;

public abstract class PostsFragment extends Fragment {
    /**
     * Type codes used by create, one for each switch case there.
     */
    public static final int POST_HOT_POST = 5;
    private static final int POST_LIMIT = 10;
    /**
     * Request code of the post writer; its RESULT_OK means a new post was saved.
     */
    private static final int WRITE_POST = 1;
    public static final int POST_MY_FOCUS_POSTER = 4;
    public static final int POST_SAME_AIM = 2;
    public static final int POST_SAME_COLLEGE = 3;
    protected UserData currentUserData;
    TextView emptyTextView;
    View emptyView;
    PullToRefreshListView listView;
    PostsAdapter listViewAdapter;
    List<Post> posts;
    BmobQuery<Post> postsQuery;
    LinearLayout progressLinearLayout;
    private View view;

    /**
     * Maps a type code to its subclass; for example, 3 gives
     * PostsSameUndergraduateCollegeFragment. Any other number, including 1, returns null.
     */
    public static PostsFragment create(int type) {
        PostsFragment fragment;
        switch (type) {
            case POST_SAME_AIM:
                fragment = new PostsSameAimFragment();
                break;
            case POST_SAME_COLLEGE:
                fragment = new PostsSameUndergraduateCollegeFragment();
                break;
            case POST_MY_FOCUS_POSTER:
                fragment = new PostsMyWatchFragment();
                break;
            case POST_HOT_POST:
                fragment = new PostsWhatsHotFragment();
                break;
            default:
                fragment = null;
                break;
        }
        return fragment;
    }

    /**
     * Builds a new query on every call. initQuery adds the subclass filter to this.postsQuery, so
     * postsQuery must be assigned before initQuery runs. The poster's two college objects are
     * included so they can be displayed.
     */
    final void getMorePosts() {
        this.postsQuery = new BmobQuery();
        initQuery();
        this.postsQuery.include("poster.graduateCollege,poster.undergraduateCollege");
        // The page size is ten. For example, with 20 posts already loaded, the skip below is 20
        // and posts 21 to 30 come back.
        this.postsQuery.setLimit(POST_LIMIT);
        // Skip the posts that are already loaded
        this.postsQuery.setSkip(this.posts.size());
        this.postsQuery.order("-createdAt");
        // Results go to PostsQueryListener. The posts list must not be null here, which is why
        // onCreateView creates it before calling initPosts.
        this.postsQuery.findObjects(getActivity(), new PostsQueryListener(this));
    }

    private void goToAddNewPostActivity() {
        startActivityForResult(new Intent(getActivity(), WritePostActivity.class), WRITE_POST);
    }

    final void goToShowUserDataActivity(UserData userData) {
        Intent intent = new Intent(getActivity(), ShowUserDataActivity.class);
        intent.putExtra(UserData.class.getSimpleName(), userData);
        startActivity(intent);
    }

    final void goToSinglePostActivity(Post post) {
        Intent intent = new Intent(getActivity(), PostCommentsActivity.class);
        intent.putExtra("post", post);
        startActivity(intent);
    }

    final void goToWriteUserDataActivity() {
        startActivity(new Intent(getActivity(), WriteUserDataActivity.class));
    }

    /**
     * Offers to go and fill in the profile. PostsAddClickListener handles the positive button and
     * PostsCancelClickListener the negative one.
     */
    private void showDialogToGetName() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.enter_name)).setMessage(getString(R.string.go_to_fill_user_info)).setPositiveButton(getString(R.string.dialog_ok), new PostsAddClickListener(this)).setNegativeButton(getString(R.string.dialog_cancel), new PostsCancelClickListener(this));
        builder.create().show();
    }

    /**
     * Reloads from the start: clearing the list makes the skip in getMorePosts 0.
     * UserDataUpdateListener calls this after a college update.
     */
    protected void initPosts() {
        this.posts.clear();
        // The list may already be attached: it must learn of the cleared data before its next layout.
        if (this.listViewAdapter != null) {
            this.listViewAdapter.notifyDataSetChanged();
        }
        getMorePosts();
    }

    /**
     * Reloads after a post was saved, so the new post is on the list when the writer closes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == WRITE_POST && resultCode == Activity.RESULT_OK) {
            initPosts();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Called from getMorePosts with a new postsQuery. Implementations add their conditions to that
     * query.
     */
    public abstract void initQuery();

    @Override
    public void onCreate(Bundle bundle) {
        setHasOptionsMenu(true);
        // Read once here; the add-post action reads it again.
        this.currentUserData = UserData.getCurrentUserData(getActivity());
        super.onCreate(bundle);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_posts_fragment, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.view = layoutInflater.inflate(R.layout.fragment_posts, viewGroup, false);
        this.listView = (PullToRefreshListView) this.view.findViewById(R.id.listview_posts);
        // Both ends of the list can be pulled, and PostsRefreshListener receives the event.
        this.listView.setMode(Mode.BOTH);
        // Must be created before initPosts, which calls clear on it.
        this.posts = new ArrayList();
        initPosts();
        this.listViewAdapter = new PostsAdapter(this);
        this.progressLinearLayout = (LinearLayout) layoutInflater.inflate(R.layout.single_fagment_main_progress_listview, null);
        this.listView.setAdapter(this.listViewAdapter);
        // The progress layout is shown while the list is empty, that is, until posts arrive.
        this.listView.setEmptyView(this.progressLinearLayout);
        this.emptyView = layoutInflater.inflate(R.layout.ad_main, null);
        this.emptyTextView = (TextView) this.emptyView.findViewById(R.id.textview_ad_main_text);
        this.listView.setOnRefreshListener(new PostsRefreshListener(this));
        return this.view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean onOptionsItemSelected;
        switch (menuItem.getItemId()) {
            case R.id.imageview_menu_action_add_new_post /*2131231021*/:
                // Read again so that a name entered since onCreate is seen.
                this.currentUserData = UserData.getCurrentUserData(getActivity());
                // A user without a name is asked to fill in the profile first
                if (this.currentUserData.getName().equals("")) {
                    showDialogToGetName();
                } else {
                    goToAddNewPostActivity();
                }
                // Returns true so the handled item is consumed; every other item goes to super.
                onOptionsItemSelected = true;
                break;
            default:
                onOptionsItemSelected = super.onOptionsItemSelected(menuItem);
                break;
        }
        return onOptionsItemSelected;
    }
}

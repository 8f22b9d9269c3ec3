/*
 * Base profile screen that loads one user and pages that user's posts into a pull-to-refresh list;
 * each subclass builds the list header. onCreate resets the post list and loads the user before
 * onCreateView runs, because initHeaderView and the first getPosts both read userData. Posts
 * arrive through PostsFindListener, and more are requested when the list is pulled from its end.
 */
package com.branolio.kaoyango.social.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobFile;

import com.branolio.kaoyango.PostCommentsActivity;
import com.branolio.kaoyango.R;
import com.branolio.kaoyango.pulltorefresh.PullToRefreshBase.Mode;
import com.branolio.kaoyango.pulltorefresh.PullToRefreshListView;
import com.branolio.kaoyango.social.bmob.model.Post;
import com.branolio.kaoyango.social.bmob.model.UserData;

import java.util.ArrayList;
import java.util.List;

public abstract class ShowUserDataFragment extends android.support.v4.app.Fragment{
	protected UserData userData;
	List<Post> posts;
	protected String iconUrl;
	protected ImageView iconImageView;
	private static final int LIMIT_POST_NUMBER = 5;
	PullToRefreshListView listView;
    PostListAdapter myAdapter;
	protected View headerView;
	private View view;

	
	/**
	 * Fetches at most five posts by this poster, newest first, skipping as many as are already
	 * held. With 10 loaded, the next query returns the 11th to 15th newest.
	 */
	final void getPosts(){
		BmobQuery<Post> query = new BmobQuery<Post>();
		query.addWhereEqualTo("poster", userData);
		// The post screen opened from a row shows the poster's name and icon.
		query.include("poster");
		query.setLimit(LIMIT_POST_NUMBER);
		query.order("-createdAt");
		// page through the user's posts, newest first
		query.setSkip(posts.size());
		query.findObjects(getActivity(), new PostsFindListener(this));
	}
	
	final void goToSinglePostActivity(Post post){
		Intent intent = new Intent(getActivity(), PostCommentsActivity.class);
		intent.putExtra("post", post);
		startActivity(intent);
	}
	
	protected abstract void initHeaderView();
	public void initUserData(){
		// Reads the user from the arguments under UserData's simple class name. iconUrl stays null
		// when the user has no icon file.
		userData = (UserData) getArguments().getSerializable(UserData.class.getSimpleName());
		BmobFile bmobFile = userData.getIcon();
		if(bmobFile != null){
			iconUrl = bmobFile.getFileUrl();
		}
	}
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	posts = new ArrayList<Post>();
    	initUserData();
    	super.onCreate(savedInstanceState);    
    }
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		myAdapter = new PostListAdapter(this);
		view = inflater.inflate(R.layout.activity_show_user_page, container, false);
		listView = (PullToRefreshListView) view.findViewById(R.id.show_user_listview);
		initHeaderView();
		listView.setMode(Mode.PULL_FROM_END);
		myAdapter = new PostListAdapter(this);
		listView.setAdapter(myAdapter);
		listView.setOnPullEventListener(
				new NoOpPullEventListener(this));
		listView.setOnRefreshListener(
				new RefreshPostsListener(this));
		getPosts();
		return view;
	}
}

/*
 * Shows another user's profile, passed in the fragment arguments, and lets the signed-in user
 * watch or unwatch them, block or unblock them, and open a private message to them. While the
 * header is built, the existing Watch and BlackList records for this user are looked up. A
 * non-null result sets the matching flag and is kept, so the cancel methods can delete it. New
 * records allow public read and give write access only to the current user.
 */
package com.branolio.kaoyango.social.fragment;

import android.widget.PopupMenu;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bmob.v3.BmobACL;
import cn.bmob.v3.BmobUser;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.branolio.kaoyango.R;
import com.branolio.kaoyango.WritePrivateMessageActivity;
import com.branolio.kaoyango.social.bmob.model.BlackList;
import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.bmob.model.Watch;
import com.branolio.kaoyango.social.myinterface.implementation.GetBlackList;
import com.branolio.kaoyango.social.myinterface.implementation.GetWatchee;

public class ShowOtherUserDataFragment extends ShowUserDataFragment{
	Watch watch;
	boolean isWatching = false;
	BlackList blackList;
	boolean isInBlackList = false;
	/**
	 * The bundle must hold the UserData under its simple class name, which the base class reads in
	 * onCreate.
	 */
	public static ShowUserDataFragment create(Bundle bundle) {
		ShowOtherUserDataFragment fragment = new ShowOtherUserDataFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Records the current user as the good guy and the shown user as the bad guy. The saved record
	 * stays in the field for a later cancelBlackList.
	 */
	final void addToBlackList(){
		blackList = new BlackList();
		BmobACL acl = new BmobACL();
		acl.setPublicReadAccess(true);
		acl.setWriteAccess(BmobUser.getCurrentUser(getActivity()), true);
		blackList.setACL(acl);
		blackList.setGoodGuy(UserData.getCurrentUserData(getActivity()));
		blackList.setBadGuy(userData);
		blackList.save(getActivity(), new AddBlackListListener(this));
	}
	
	/**
	 * Needs blackList to be set, either by the lookup in initHeaderView or by addToBlackList.
	 */
	final void cancelBlackList(){
		blackList.delete(getActivity(), new RemoveBlackListListener(this));
	}
	
	/**
	 * Needs watch to be set, either by the lookup in initHeaderView or by watchUser.
	 */
	final void cancelWatchUser(){
		watch.delete(getActivity(), new UnwatchUserListener(this));
	}
	
	private void goToWritePrivateMessageActivity() {
		Intent intent = new Intent(getActivity(), WritePrivateMessageActivity.class);
		intent.putExtra(UserData.class.getSimpleName(), userData);
		startActivity(intent);		
	}
	final void watchUser(){
		watch = new Watch();
		UserData watcher = UserData.getCurrentUserData(getActivity());
		watch.setWatcher(watcher);
		watch.setWatchee(userData);
		
		BmobACL acl = new BmobACL();
		acl.setPublicReadAccess(true);
		acl.setWriteAccess(BmobUser.getCurrentUser(getActivity()), true);
		watch.setACL(acl);
		watch.save(getActivity(), new WatchUserListener(this, getActivity(), getString(R.string.operation_failure)));
	}
	
	@Override
	protected void initHeaderView(){
		headerView = getActivity().getLayoutInflater().inflate(R.layout.show_other_user_data_list_header, null);
		iconImageView = (ImageView) headerView.findViewById(R.id.imageview_icon_other);
		if(iconUrl != null)
			ImageLoader.getInstance().displayImage(iconUrl, iconImageView);
		// Each lookup returns the record or null. Only a non-null record turns its flag on, so
		// this method never turns a flag back off.
		watch = new GetWatchee(getActivity()).isInWatchList(userData);
		if(watch != null)
			isWatching = true;
		blackList = new GetBlackList(getActivity()).isInBlackList(userData);
		if(blackList != null)
			isInBlackList = true;
		TextView nameTextView = (TextView) headerView.findViewById(R.id.textview_user_name_other);
		nameTextView.setText(userData.getName());
		TextView aimTextView = (TextView) headerView.findViewById(R.id.textview_aims_other);
		aimTextView.setText(userData.getGraduateCollege().getName());
		TextView ownTextView = (TextView) headerView.findViewById(R.id.textview_own_other);
		ownTextView.setText(userData.getUndergraduateCollege().getName());
		TextView whatsUpTextView = (TextView) headerView.findViewById(R.id.textview_whatsup_other);
		whatsUpTextView.setText(userData.getWhatsup());
	}
	@Override
    public void onCreate(Bundle savedInstanceState) {
       	setHasOptionsMenu(true);
    	super.onCreate(savedInstanceState);    
    }
	@Override
    public boolean onOptionsItemSelected(MenuItem item){
		switch (item.getItemId()) {
		// The send-message action hands the shown user to the composer under UserData's simple
		// class name.
		case R.id.action_bar_button_send_new_private_message:
			goToWritePrivateMessageActivity();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	public void showPopupMenu(View view){
		PopupMenu mpm = new PopupMenu(getActivity(), view);
		mpm.getMenuInflater().inflate(R.menu.show_user_data_operation_menu, mpm.getMenu());
		// Relabels the watch and shield items only when a record already exists; otherwise the
		// menu's own titles stay.
		if(isWatching)
			mpm.getMenu().findItem(R.id.menu_item_edit_watch).setTitle(getString(R.string.text_watch));
		if(isInBlackList)
			mpm.getMenu().findItem(R.id.menu_item_edit_shield).setTitle(getString(R.string.text_shield));
		mpm.setOnMenuItemClickListener(new OtherUserMenuListener(this));
		mpm.show();
	}
	
    @Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
    	inflater.inflate(R.menu.show_other_user_options_menu, menu);
    	super.onCreateOptionsMenu(menu, inflater);
    }
}

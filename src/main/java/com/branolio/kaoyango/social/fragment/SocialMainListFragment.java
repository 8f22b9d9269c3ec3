/*
 * Builds the navigation drawer: a header with the current user's icon and status, and a list of
 * entries that open the calendar, news, people search, feedback, the share dialog and settings.
 * onCreate resolves the entry titles and loads the current user before onCreateView reads them.
 * Clicks are passed to listener classes that hold this fragment. Sharing goes through ShareSDK to
 * Sina Weibo, QZone or Renren, and every share's action listener gets the same Handler.
 */
package com.branolio.kaoyango.social.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.branolio.kaoyango.CalendarActivity;
import com.branolio.kaoyango.FindPeopleActivity;
import com.branolio.kaoyango.NewsActivity;
import com.branolio.kaoyango.R;
import com.branolio.kaoyango.SettingsActivity;
import com.branolio.kaoyango.ShowUserDataActivity;
import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.util.StaticUtil;
import com.branolio.kaoyango.util.MyPlatformActionListener;

public class SocialMainListFragment extends android.support.v4.app.Fragment  {
	
	private ListView listView;
	private View view;
	private RelativeLayout userRelativeLayout;
	private ImageView iconImageView;
	private TextView whatsUp;
	private UserData currentUser;
	/**
	 * Parallel arrays: drawerItems[i] is the resolved text of drawerItemsIds[i], filled in
	 * onCreate in the order listed there.
	 */
	int[] drawerItemsIds;
	String[] drawerItems;
	/**
	 * Link placed in every share.
	 */
	private String url = "http://www.exam-portal.example";
	/**
	 * Created with the fragment and given to every share's action listener; its messages are
	 * handled by MessageHandlerCallback.
	 */
	private Handler handler = new Handler(new MessageHandlerCallback(this));
	
	public static SocialMainListFragment create(){
		SocialMainListFragment fragment = new SocialMainListFragment();
		return fragment;
	}
	
	/**
	 * Each navigation method opens its screen with the same slide animation pair, applied right
	 * after startActivity.
	 */
	final void goToCalendarActivity(){
		Intent intent = new Intent(getActivity(), CalendarActivity.class);
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.activity_start_to_right, R.anim.activity_left_to_end);
	}
	
	final void goToFeedBackActivity(){
		com.umeng.fb.FeedbackAgent feedbackAgent = new com.umeng.fb.FeedbackAgent(getActivity());
		feedbackAgent.sync();
		feedbackAgent.startFeedbackActivity();
	}
	
	final void goToFindPeopleActivity(){
		Intent intent = new Intent(getActivity(), FindPeopleActivity.class);
		
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.activity_start_to_right, R.anim.activity_left_to_end);
	}
	
	final void goToListNewsActivity(){
		Intent intent = new Intent(getActivity(), NewsActivity.class);
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.activity_start_to_right, R.anim.activity_left_to_end);
	}
	
	final void goToSettingsActivity(){
		Intent intent = new Intent(getActivity(), SettingsActivity.class);
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.activity_start_to_right, R.anim.activity_left_to_end);
	}
	
	/**
	 * The drawer header opens the profile screen with the current user passed under UserData's
	 * simple class name.
	 */
	final void goToShowCurrentUserActivity(){
		Intent intent = new Intent(getActivity(), ShowUserDataActivity.class);
		intent.putExtra(UserData.class.getSimpleName(), currentUser);
		startActivity(intent);
	}
	
	/**
	 * Each share shows a toast first, sets up the SDK, then fills that platform's own parameters.
	 * QZone gets text, title, title link, site name and site link.
	 */
	final void shareToQzone() {
    	StaticUtil.showToast(getActivity(), R.string.toast_to_qzone);
		ShareSDK.initSDK(getActivity());
		Platform qzone = ShareSDK.getPlatform(getActivity(), QZone.NAME);
		QZone.ShareParams qZoneSP = new QZone.ShareParams();
		qZoneSP.setText(getString(R.string.text_share_text));
		qZoneSP.setTitle(getString(R.string.app_name));
		qZoneSP.setTitleUrl(url); // 标题的超链接
		qZoneSP.setSite(getString(R.string.app_name));
		qZoneSP.setSiteUrl(url);
		qzone.setPlatformActionListener(new MyPlatformActionListener(handler)); // 设置分享事件回调
		qzone.share(qZoneSP);    	
	}
	
	/**
	 * Renren takes the length-limited share text as the body and the full text as the comment,
	 * with the link on the title.
	 */
	final void shareToRenren() {
    	StaticUtil.showToast(getActivity(), this.getString(R.string.toast_to_renren));
		ShareSDK.initSDK(getActivity());
		Platform renren = ShareSDK.getPlatform(getActivity(), Renren.NAME);
		Renren.ShareParams qZoneSP = new Renren.ShareParams();
		qZoneSP.setText(getString(R.string.text_share_text_length_limited));
		qZoneSP.setTitle(getString(R.string.app_name));
		qZoneSP.setTitleUrl(url); // 标题的超链接
		qZoneSP.setComment(getString(R.string.text_share_text));
		renren.setPlatformActionListener(new MyPlatformActionListener(handler)); // 设置分享事件回调
		renren.share(qZoneSP);    	
	}

	/**
	 * Weibo only gets a text field, so the link is appended to it after a space.
	 */
	final void shareToSinaWeibo() {
    	StaticUtil.showToast(getActivity(), this.getString(R.string.toast_to_sina_weibo));
		ShareSDK.initSDK(getActivity());
		Platform weibo = ShareSDK.getPlatform(getActivity(), SinaWeibo.NAME);
		SinaWeibo.ShareParams weiboSP = new SinaWeibo.ShareParams();
		weiboSP.setText(getString(R.string.text_share_text) + " " + url);
		weibo.setPlatformActionListener(new MyPlatformActionListener(handler)); // 设置分享事件回调
		weibo.share(weiboSP); 	
	}

	/**
	 * The position passed to ShareDialogClickListener follows this item order: 0 Weibo, 1 QZone, 2
	 * Renren.
	 */
	final void showSelectShareDialog() {
		String [] listItems = {getString(R.string.text_share_to_sina_weibo), 
				getString(R.string.text_share_to_qzone),
				getString(R.string.text_share_to_renren)};
		ListAdapter adapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.select_dialog_item, listItems);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getString(R.string.text_share));
		builder.setAdapter(adapter, new ShareDialogClickListener(this));
		builder.create().show();
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		drawerItemsIds = 
				new int[] {R.string.drawer_title_calendar, 
				R.string.drawer_title_list_news,
				R.string.drawer_title_find_people, 
				R.string.drawer_title_feedback, 
				R.string.drawer_title_share, 
				R.string.drawer_title_settings};
		
		drawerItems = new String[drawerItemsIds.length];
		
		// Resolves each id to its string at the same index; for example index 4 becomes the share
		// entry's text.
		for (int i = 0; i < drawerItems.length; ++i) 
			drawerItems[i] = getString(drawerItemsIds[i]);
		
		currentUser = UserData.getCurrentUserData(getActivity());
		
		super.onCreate(savedInstanceState);
	}
		
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		view = inflater.inflate(R.layout.activity_social_main_drawer_list, container, false);
		listView = (ListView) view.findViewById(R.id.social_main_drawer_listview);
		listView.setAdapter(new DrawerItemsAdapter(this));
		listView.setOnItemClickListener(new DrawerItemClickListener(this));
		userRelativeLayout = (RelativeLayout) view.findViewById(R.id.relativelayout_drawer_head);
		userRelativeLayout.setOnClickListener(new CurrentUserClickListener(this));
		iconImageView = (ImageView) view.findViewById(R.id.drawer_iconImg);
		String iconUrl = currentUser.getIconUrl();
		// The image loader is set up here only when the user has an icon URL, with memory caching
		// and no disc caching. The display call comes after that setup.
		if(iconUrl != null){
			DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisc(false)
			.build();
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getActivity()).defaultDisplayImageOptions(options).build();
			ImageLoader.getInstance().init(config);
			ImageLoader.getInstance().displayImage(iconUrl, iconImageView);
		}
		whatsUp = (TextView) view.findViewById(R.id.textview_drawer_whatsup);
		String whatsup = currentUser.getWhatsup();
		// An empty status leaves the text view as the layout set it.
		if(!whatsup.equals(""))
			whatsUp.setText(whatsup);
		return view;	
	}
}

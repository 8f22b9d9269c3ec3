/*
 * Login screen that signs a UserGo in through Bmob and moves to the main screen on success.
 * onCreate initialises Bmob and ShareSDK and creates the user and progress dialog, so it must run
 * before any click. The login and register listeners receive this fragment and call back into
 * login, fail, createUserData and goToMainActivity. A successful return from registration logs in
 * straight away with the new credentials.
 */
package com.branolio.kaoyango.social.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobACL;
import cn.sharesdk.framework.ShareSDK;

import com.branolio.kaoyango.MainActivity;
import com.branolio.kaoyango.NavigationActivity;
import com.branolio.kaoyango.R;
import com.branolio.kaoyango.RegistActivity;
import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.bmob.model.UserGo;
import com.branolio.kaoyango.social.util.MyDialogProgress;
import com.branolio.kaoyango.social.util.StaticUtil;

public class LoginFragment extends Fragment {

	private Button loginButton;
	/**
	 * Holds the credentials that login() sends; onActivityResult fills them in after registration.
	 */
	UserGo user;
	EditText userEditText;
	EditText passwordEditText;
	MyDialogProgress myDialogProgress;
	private TextView registTextView;
	private View view;

	private static final int REQUEST_CODE = 1;

	public static LoginFragment create() {
		return new LoginFragment();
	}

	final void createUserData() {
		UserData userData = new UserData();
		// The new profile can be read by anyone but written only by this user.
		BmobACL acl = new BmobACL();
		acl.setPublicReadAccess(true);
		acl.setWriteAccess(user, true);
		userData.setACL(acl);
		userData.setUserGo(user);
		// The save listener receives the profile and the failure text, so success and failure are
		// handled there.
		userData.save(getActivity(), new WatchSaveListener(this, getActivity(),
				getString(R.string.loaddata_fail), userData));
	}

	final void fail(int code, String message) {
		// Dismisses the progress dialog and shows a toast with the failure word followed by the
		// server message.
		myDialogProgress.dismiss();
		StaticUtil.showToast(getActivity(), getString(R.string.failed)
				+ " " + message);
	}

	final void goToMainActivity() {
		myDialogProgress.dismiss();
		startActivity(new Intent(getActivity(), MainActivity.class));
		// Finishing the host removes the login screen, so back does not return to it.
		this.getActivity().finish();
	}

	/**
	 * A new account sees the guide first; its Start button opens the main screen.
	 */
	final void goToNavigationActivity() {
		myDialogProgress.dismiss();
		startActivity(new Intent(getActivity(), NavigationActivity.class));
		this.getActivity().finish();
	}

	final void goToRegistActivity() {
		startActivityForResult(new Intent(getActivity(), RegistActivity.class),
				REQUEST_CODE);
	}

	final void login() {
		myDialogProgress.show();
		user.login(getActivity(), new LoginSaveListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful return from registration counts; its extras carry the user name and
		// password just registered.
		if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
			// 注册返回
			this.user.setUsername(data.getStringExtra("user_name"));
			this.user.setPassword(data.getStringExtra("user_password"));
			this.login();

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Bmob is initialised here so that it is ready before any login or save call from this
		// screen.
		Bmob.initialize(getActivity(), getString(R.string.applicationId));
		ShareSDK.initSDK(getActivity());
		user = new UserGo();
		myDialogProgress = new MyDialogProgress(getActivity());
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
			Bundle savedInstanceState) {

		view = inflater.inflate(
				R.layout.fragment_login, viewGroup, false);
		userEditText = (EditText) view.findViewById(R.id.et_user);
		passwordEditText = (EditText) view.findViewById(R.id.et_pwd);
		loginButton = (Button) view.findViewById(R.id.bt_login);
		loginButton.setOnClickListener(new LoginClickListener(this));
		registTextView = (TextView) view.findViewById(R.id.tv_register);
		registTextView.setOnClickListener(new RegisterClickListener(this));
		return view;
	}
}

/*
 * Screen for writing one private message to another user, who is passed in through the arguments
 * bundle under UserData's simple class name. onCreate reads that recipient and the current user,
 * and onCreateView builds the input field and the progress dialog. send() then builds a
 * PrivateMessage and passes the save result, along with the fragment and the message, to
 * SendPrivateMessageListener. setPrivateMessage is created in onCreate and kept package-visible
 * for other classes in the package.
 */
package com.branolio.kaoyango.social.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.bmob.v3.BmobACL;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.bmob.model.PrivateMessage;
import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.myinterface.InterfaceSetPrivateMessage;
import com.branolio.kaoyango.social.myinterface.implementation.SetPrivateMessage;
import com.branolio.kaoyango.social.util.MyDialogProgress;
import com.branolio.kaoyango.social.util.StaticUtil;

public class WritePrivateMessageFragment extends Fragment {
	private EditText contentEditText;
	private UserData currentUser;
	MyDialogProgress myDialogProgress;
	private UserData otherUser;
	InterfaceSetPrivateMessage setPrivateMessage;
	private View view;

	/**
	 * The bundle must carry a UserData stored under UserData.class.getSimpleName(); otherwise
	 * otherUser stays null and otherUser.getUserGo() in send() throws.
	 */
	public static WritePrivateMessageFragment create(Bundle paramBundle) {
		WritePrivateMessageFragment writePrivateMessageFragment = new WritePrivateMessageFragment();
		writePrivateMessageFragment.setArguments(paramBundle);
		return writePrivateMessageFragment;
	}

	private void send() {
		String content = contentEditText.getText().toString();

		// Unlike the post screen, this one shows the progress dialog only after the empty check
		// passes, so nothing needs dismissing on the empty path.
		if (content.equals("")) {
			StaticUtil.showToast(getActivity(), getString(R.string.input_post_content));
		} else {
			myDialogProgress.show();

			PrivateMessage privateMessage = new PrivateMessage();
			privateMessage.setMessageGetter(otherUser);
			privateMessage.setContent(contentEditText.getText().toString());
			privateMessage.setMessageSender(currentUser);

			BmobACL acl = new BmobACL();
			// Read and write rights go only to the recipient's UserGo; this ACL grants nothing to
			// the sender or to the public.
			acl.setReadAccess(otherUser.getUserGo(), true);
			acl.setWriteAccess(otherUser.getUserGo(), true);
			privateMessage.setACL(acl);

			privateMessage.setIfRead(0);
			privateMessage.save(getActivity(), new SendPrivateMessageListener(this, privateMessage));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		setPrivateMessage = new SetPrivateMessage(getActivity());
		otherUser = (UserData) getArguments().getSerializable(UserData.class.getSimpleName());
		currentUser = UserData.getCurrentUserData(getActivity());
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.write_private_message, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.write_private_message, container, false);
		contentEditText = (EditText) view.findViewById(R.id.edit_private_message_content);
		myDialogProgress = new MyDialogProgress(getActivity());
		return view;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Send and home both report the item as handled, and only other items defer to the
		// superclass.
		boolean flag = true;
		switch (item.getItemId()) {
		
		case R.id.action_write_private_send:
			send();
			break;
			
		case android.R.id.home:
			getActivity().onBackPressed();
			break;

		default:
			flag = super.onOptionsItemSelected(item);
			break;

		}
		return flag;
	}
}

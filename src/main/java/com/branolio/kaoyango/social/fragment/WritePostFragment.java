/*
 * Screen for composing a new post: the layout's text field holds the content, and the send menu
 * action saves it as a Post owned by the current user. Bmob is initialised and the progress dialog
 * is built in onCreate, before the view exists, so both are ready when the menu fires.
 * SavePostListener handles the save result and receives the fragment, the failure text, the dialog
 * and the post. showConfirmDialog offers a give-up prompt whose buttons go to
 * FinishDialogClickListener and DismissDialogClickListener, and it keeps the dialog in alertDialog
 * for them.
 */
package com.branolio.kaoyango.social.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobACL;
import cn.bmob.v3.BmobUser;

import com.branolio.kaoyango.R;
import com.branolio.kaoyango.social.bmob.model.Post;
import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.util.MyDialogProgress;
import com.branolio.kaoyango.social.util.StaticUtil;

public class WritePostFragment extends Fragment {
	AlertDialog alertDialog;
	MyDialogProgress myDialogProgress;
	private EditText contentEditText;
	private View view;

	public static WritePostFragment create() {
		WritePostFragment writePostFragment = new WritePostFragment();
		return writePostFragment;
	}

	private void send() {
		// The dialog is shown before the empty check, so the empty branch must dismiss it again.
		myDialogProgress.show();
		String content = contentEditText.getText().toString();

		// Only a completely empty string is refused; whitespace-only content passes and is saved.
		if (content.equals("")) {
			StaticUtil.showToast(getActivity(), getString(R.string.input_post_content));
			myDialogProgress.dismiss();
		} else {
			UserData currentUserData = UserData.getCurrentUserData(getActivity());
			Post post = new Post();
			post.setPoster(currentUserData);
			post.setContent(content);

			// Everyone may read the post, only the current user may modify it
			BmobACL acl = new BmobACL();
			acl.setPublicReadAccess(true);
			// Write access is granted to BmobUser.getCurrentUser, not to the poster UserData
			// object set above.
			acl.setWriteAccess(BmobUser.getCurrentUser(getActivity()), true);
			post.setACL(acl);

			post.save(getActivity(), new SavePostListener(this, getActivity(), getString(R.string.save_failed), myDialogProgress, post));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		Bmob.initialize(getActivity(), getString(R.string.applicationId));
		myDialogProgress = new MyDialogProgress(getActivity());
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.write_post, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.write_post, container, false);
		contentEditText = (EditText) view.findViewById(R.id.edit_write_post_content);
		return view;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			getActivity().onBackPressed();
			// Home still falls through to the superclass after it triggers back navigation.
			return super.onOptionsItemSelected(item);
		case R.id.action_write_post_send:
			send();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	public void showConfirmDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getString(R.string.ask_give_up_writing_post)).setPositiveButton(getString(R.string.msg_give_up), new FinishDialogClickListener(this)).setNegativeButton(getString(R.string.msg_cancel), new DismissDialogClickListener(this));

		alertDialog = builder.create();
		alertDialog.show();
	}
}

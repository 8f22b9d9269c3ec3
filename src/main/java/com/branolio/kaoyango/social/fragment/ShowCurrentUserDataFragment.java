/*
 * Shows the signed-in user's profile header and lets them change their icon or edit their data. A
 * chosen icon source leads through camera or file results into cropping, done either by the first
 * activity found for the crop action or by the app's own cropper. The cropped bitmap returned
 * under "data" is then stored locally, shown and uploaded. mImageCaptureUri is the state shared
 * along this path and must be set before doCrop runs. Returning from the edit screen reloads the
 * current user data and refreshes the text views that initHeaderView bound.
 */
package com.branolio.kaoyango.social.fragment;

import android.widget.PopupMenu;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import cn.bmob.v3.datatype.BmobFile;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.branolio.kaoyango.CropImageActivity;
import com.branolio.kaoyango.R;
import com.branolio.kaoyango.WriteUserDataActivity;
import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.util.MyDialogProgress;
import com.branolio.kaoyango.social.util.SaveBitmapToLocal;

import java.io.File;
import java.util.List;

public class ShowCurrentUserDataFragment extends ShowUserDataFragment{
	  /**
	   * Request codes that onActivityResult uses to tell which started activity has returned.
	   */
	  static final int PICK_ICON_FROM_CAMERA = 1;
	  private static final int CROP_ICON = 2;
	  static final int PICK_ICON_FROM_FILE = 3;
	  private static final int REQUEST_CODE_EDIT_DATA = 4;
	  Uri mImageCaptureUri;
	private TextView nameTextView;
	private TextView aimTextView;
	private TextView ownTextView;
	private TextView whatsUpTextView;

	private SaveBitmapToLocal saveBitmapToLocal;
	public static ShowCurrentUserDataFragment create(){
		ShowCurrentUserDataFragment fragment = new ShowCurrentUserDataFragment();
		return fragment;
	}
	
	/**
	 * Looks for activities that answer the generic crop action and falls back to the in-app
	 * cropper when there are none. Otherwise it asks for a square 200 by 200 result returned
	 * inline as a bitmap, and it targets the first match explicitly so no chooser appears.
	 */
	private void doCrop() {
	    
	    Intent intent = new Intent("com.android.camera.action.CROP");
	    intent.setType("image/*");
	    List<ResolveInfo> list = getActivity().getPackageManager().queryIntentActivities(intent, 0);
	    int size = list.size();
	    if (size == 0) {
	    	// no system crop activity available, use the app's own
	    	goToCropImageActivity();
	        return;
	    } else {
	        intent.setData(mImageCaptureUri);
	        intent.putExtra("outputX", 200);
	        intent.putExtra("outputY", 200);
	        intent.putExtra("aspectX", 1);
	        intent.putExtra("aspectY", 1);
	        intent.putExtra("scale", true);
	        intent.putExtra("return-data", true);
	        Intent i = new Intent(intent);
	        ResolveInfo res = list.get(0);
	        i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
	        startActivityForResult(i, CROP_ICON);
	    }
	}
	
	/**
	 * Passes the current image Uri under the "Uri" key and reuses CROP_ICON, so this result takes
	 * the same branch as the system cropper's.
	 */
	private void goToCropImageActivity() {
		Intent intent = new Intent(getActivity(), CropImageActivity.class);
		intent.putExtra("Uri", mImageCaptureUri);
		startActivityForResult(intent, CROP_ICON);		
	}
	
	
	final void goToEditCurrentUserDateActivity(){
		Intent intent = new Intent(getActivity(), WriteUserDataActivity.class);
		startActivityForResult(intent, REQUEST_CODE_EDIT_DATA);
	}
	/**
	 * Needs initHeaderView to have bound the text views first. It reads both college names through
	 * their college objects, so both colleges must be present on the user data.
	 */
	private void setUserData(){
		nameTextView.setText(userData.getName());
		aimTextView.setText(userData.getGraduateCollege().getName());
		ownTextView.setText(userData.getUndergraduateCollege().getName());
		whatsUpTextView.setText(userData.getWhatsup());
	}
	
	final void showSelectIconDialog() {
		String [] listItems = {getString(R.string.text_take_photo), getString(R.string.text_choose_photo_from_local)};
		ListAdapter adapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.select_dialog_item, listItems);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getString(R.string.text_choose_source_photo));
		builder.setAdapter(adapter, new IconSourceDialogListener(this));
		builder.create().show();
	}
	
	/**
	 * Uploads only when a crop has created saveBitmapToLocal and the stored icon file exists. The
	 * progress dialog is handed to the upload holder together with the file.
	 */
	private void updateUserData(){
		if(saveBitmapToLocal != null){
			File iconFile = saveBitmapToLocal.getUserIconFile();
			if(iconFile != null && iconFile.exists()){
				MyDialogProgress myDialogProgress = new MyDialogProgress(getActivity());
				myDialogProgress.show();
				final BmobFile bmobFile = new BmobFile(iconFile);
				bmobFile.upload(getActivity(), new UserIconUploadHolder(this, bmobFile, myDialogProgress));
			}
		}
	}
	
	@Override
	protected void initHeaderView(){
		headerView = getActivity().getLayoutInflater().inflate(R.layout.show_current_user_data_list_header, null);
		iconImageView = (ImageView) headerView.findViewById(R.id.imageview_icon);
		nameTextView = (TextView) headerView.findViewById(R.id.textview_user_name);
		aimTextView = (TextView) headerView.findViewById(R.id.textview_aims);
		ownTextView = (TextView) headerView.findViewById(R.id.textview_own);
		whatsUpTextView = (TextView) headerView.findViewById(R.id.textview_whatsup);
		TextView selectIcon = (TextView) headerView.findViewById(R.id.textview_select_icon);
		if(iconUrl != null)
			ImageLoader.getInstance().displayImage(iconUrl, iconImageView);
		selectIcon.setOnClickListener(new ShowIconDialogClickListener(this));
		setUserData();
	}
	
@Override
	public void initUserData(){
		// Replaces the base class's argument-based loading, so the profile always comes from the
		// current user data and the icon URL from its own getter.
		userData = UserData.getCurrentUserData(getActivity());
		iconUrl = userData.getIconUrl();
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // Only successful results are handled; any other result skips both the switch and the
	    // super call.
	    if (resultCode == Activity.RESULT_OK) {
	        switch (requestCode) {
	            case CROP_ICON:
					Bitmap croppedPhoto = data.getParcelableExtra("data");
					saveBitmapToLocal = new SaveBitmapToLocal(getActivity());
					saveBitmapToLocal.storeImage(croppedPhoto);
	                iconImageView.setImageBitmap(croppedPhoto);
					updateUserData();
	                break;
	            case PICK_ICON_FROM_CAMERA:
	                doCrop();
	                break;
	            case PICK_ICON_FROM_FILE:
	                // File picks supply the chosen image's Uri. Camera results rely on
	                // mImageCaptureUri having been set before the camera was started.
	                mImageCaptureUri = data.getData();
	                doCrop();
	                break;
	            case REQUEST_CODE_EDIT_DATA:
	            	initUserData();
	            	setUserData();
	            	break;
	        }

	        super.onActivityResult(requestCode, resultCode, data);
	    }
	}
	public void showPopupMenu(View view){
		PopupMenu mpm = new PopupMenu(getActivity(), view);
		mpm.getMenuInflater().inflate(R.menu.edit_current_user_data_operation_menu, mpm.getMenu());
		mpm.setOnMenuItemClickListener(new EditCurrentUserMenuListener(this));
		mpm.show();
	}
}

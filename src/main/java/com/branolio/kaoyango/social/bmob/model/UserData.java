/*
 * Bmob user profile object that also mirrors the signed-in user's profile in a private
 * SharedPreferences file named "user_data". saveToLocal writes the fields under the key constants
 * below, and getCurrentUserData reads them back into a fresh object. logout resets every key to an
 * empty string or -1, then has three helpers delete their local blacklist, message and watch data.
 * Equality depends only on the object id.
 */
package com.branolio.kaoyango.social.bmob.model;

import android.content.Context;
import android.content.SharedPreferences;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

import com.branolio.kaoyango.social.myinterface.implementation.SetBlackList;
import com.branolio.kaoyango.social.myinterface.implementation.SetPrivateMessage;
import com.branolio.kaoyango.social.myinterface.implementation.SetWatchee;

public class UserData extends BmobObject {

	private static final long serialVersionUID = 1L;

	public static String USER_ICON = "user_icon";

	public static final String NAME = "name";
	public static final String OBJECT_ID = "objectId";
	public static final String GENDER = "gender";
	public static final String ICON_URL = "icon_url";
	public static final String GRADUATE_COLLEGE_NAME = "graduate_college_name";
	public static final String UNDERGRADUATE_COLLEGE_NAME = "undergraduate_college_name";
	public static final String GRADUATE_COLLEGE_ID = "graduate_college_id";
	public static final String UNDERGRADUATE_COLLEGE_ID = "undergraduate_college_id";
	public static final String WHATSUP = "whatsup";

	/**
	 * Gender codes. A new object's gender is 0, and the local store holds -1 when no user is
	 * saved.
	 */
	public static int GENDER_FEMALE = 2;
	public static int GENDER_MALE = 1;

	private String name;
	private int gender;
	private BmobFile icon;
	private String iconUrl;
	private College graduateCollege;
	private College undergraduateCollege;
	private UserGo userGo;
	private String whatsup;

	/**
	 * Builds the saved user from preferences. Missing keys give empty strings and gender -1, so
	 * with nothing saved this returns a profile with an empty object id, never null.
	 */
	public static UserData getCurrentUserData(Context context) {
		UserData userData = new UserData();
		SharedPreferences mSharedPreferences = context.getApplicationContext().getSharedPreferences("user_data",
				Context.MODE_PRIVATE);
		userData.setName(mSharedPreferences.getString(UserData.NAME, ""));
		userData.setObjectId(mSharedPreferences.getString(UserData.OBJECT_ID, ""));
		userData.setGender(mSharedPreferences.getInt(UserData.GENDER, -1));
		userData.setWhatsup(mSharedPreferences.getString(UserData.WHATSUP, ""));
		// Both College objects are always created, even when their stored id and name are empty.
		College graduateCollege = new College();
		graduateCollege.setObjectId(mSharedPreferences.getString(UserData.GRADUATE_COLLEGE_ID, ""));
		graduateCollege.setName(mSharedPreferences.getString(GRADUATE_COLLEGE_NAME, ""));
		userData.setGraduateCollege(graduateCollege);
		College undergraduateCollege = new College();
		undergraduateCollege.setObjectId(mSharedPreferences.getString(UNDERGRADUATE_COLLEGE_ID, ""));
		undergraduateCollege.setName(mSharedPreferences.getString(UNDERGRADUATE_COLLEGE_NAME, ""));
		userData.setUndergraduateCollege(undergraduateCollege);
		String iconUrl = mSharedPreferences.getString(UserData.ICON_URL, "");
		// An empty stored URL leaves iconUrl null, so null here means no saved icon.
		if (!iconUrl.equals("")) {
			userData.setIconUrl(iconUrl);
		}
		return userData;
	}

	/**
	 * Writes the same blank values that getCurrentUserData uses as defaults, so afterwards it
	 * returns an empty profile. commit writes to disk before the helpers below run.
	 */
	public static void logout(Context context) {
		SharedPreferences mSharedPreferences = context.getApplicationContext().getSharedPreferences("user_data",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putString(UserData.OBJECT_ID, "");
		editor.putString(UserData.NAME, "");
		editor.putString(UserData.WHATSUP, "");
		editor.putInt(UserData.GENDER, -1);
		editor.putString(UserData.GRADUATE_COLLEGE_ID, "");
		editor.putString(UserData.GRADUATE_COLLEGE_NAME, "");
		editor.putString(UserData.UNDERGRADUATE_COLLEGE_ID, "");
		editor.putString(UserData.UNDERGRADUATE_COLLEGE_NAME, "");
		editor.putString(UserData.ICON_URL, "");
		editor.commit();
		// SetBlackList
		SetBlackList mManager = new SetBlackList(context);
		mManager.deleteAll();
		// SetPrivateMessage
		SetPrivateMessage mPrivateManager = new SetPrivateMessage(context);
		mPrivateManager.deleteAllMessage();
		// SetWatchee
		SetWatchee mSetWatchee = new SetWatchee(context);
		mSetWatchee.deleteAll();
	}

	@Override
	public boolean equals(Object o) {
		// Any argument that is not a UserData, null included, gives false.
		if (o instanceof UserData) {
			UserData u2 = (UserData) o;
			if (this.getObjectId().equals(u2.getObjectId())) {
				return true;
			}
			return false;
		}
		return false;
	}

	public int getGender() {
		return gender;
	}

	public College getGraduateCollege() {
		// When unset, a new empty College is returned on each call and is not stored, so edits to
		// it are lost.
		if (graduateCollege == null) {
			return new College();
		}
		return graduateCollege;
	}

	public BmobFile getIcon() {
		return icon;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getName() {
		return name;
	}

	public College getUndergraduateCollege() {
		// Same rule as the graduate college: a new empty College is returned and not kept.
		if (undergraduateCollege == null) {
			return new College();
		}
		return undergraduateCollege;
	}

	public UserGo getUserGo() {
		return userGo;
	}

	public String getWhatsup() {
		return whatsup;
	}

	/**
	 * Writes only the icon URL key, taken from the uploaded file. With no icon set, the previously
	 * stored URL stays.
	 */
	public void saveIconUrlToLocal(Context context) {
		SharedPreferences mSharedPreferences = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		if (icon != null) {
			editor.putString(UserData.ICON_URL, icon.getFileUrl());
		}
		editor.commit();
	}

	/**
	 * Stores this profile under the keys getCurrentUserData reads. It does not touch the
	 * blacklist, message or watch data.
	 */
	public void saveToLocal(Context context) {
		SharedPreferences mSharedPreferences = context.getApplicationContext().getSharedPreferences("user_data",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putString(UserData.OBJECT_ID, this.getObjectId());
		editor.putString(UserData.NAME, this.getName());
		editor.putString(UserData.WHATSUP, this.getWhatsup());
		editor.putInt(UserData.GENDER, this.getGender());
		// A null college skips its keys, so values saved earlier for that college remain.
		if (graduateCollege != null) {
			editor.putString(UserData.GRADUATE_COLLEGE_ID, graduateCollege.getObjectId());
			editor.putString(GRADUATE_COLLEGE_NAME, graduateCollege.getName());
		}
		if (undergraduateCollege != null) {
			editor.putString(UserData.UNDERGRADUATE_COLLEGE_ID, undergraduateCollege.getObjectId());
			editor.putString(UNDERGRADUATE_COLLEGE_NAME, undergraduateCollege.getName());
		}
		// The uploaded file's URL takes precedence over iconUrl. If both are null, the stored URL
		// is left as it was.
		if (icon != null) {
			editor.putString(UserData.ICON_URL, icon.getFileUrl());
		} else {
			if (iconUrl != null) {
				editor.putString(UserData.ICON_URL, iconUrl);
			}
		}
		editor.commit();
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setGraduateCollege(College graduateCollege) {
		this.graduateCollege = graduateCollege;
	}

	public void setIcon(BmobFile icon) {
		this.icon = icon;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUndergraduateCollege(College undergraduateCollege) {
		this.undergraduateCollege = undergraduateCollege;
	}

	public void setUserGo(UserGo userGo) {
		this.userGo = userGo;
	}

	public void setWhatsup(String whatsup) {
		this.whatsup = whatsup;
	}

}

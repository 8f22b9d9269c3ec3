package com.branolio.kaoyango;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.CountListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.bmob.model.UserGo;
import com.branolio.kaoyango.util.database.MySQLiteOpenHelper;

/** Puts rows into the Bmob stand-in the way the server side would, and reads counts back. */
final class Backend {

	/** Fails the test when the stand-in reports a failure. */
	private static final class MustSucceed implements SaveListener, UpdateListener {
		@Override
		public void onSuccess() {
		}

		@Override
		public void onFailure(int code, String msg) {
			throw new AssertionError(msg);
		}
	}

	private static final MustSucceed MUST_SUCCEED = new MustSucceed();

	/** The app keeps one database helper per process; each test's fresh app must get a fresh one. */
	static SQLiteDatabase freshDatabase(Context context) throws Exception {
		Field helper = MySQLiteOpenHelper.class.getDeclaredField("mInstance");
		helper.setAccessible(true);
		if (helper.get(null) != null) {
			((MySQLiteOpenHelper) helper.get(null)).close();
		}
		helper.set(null, null);
		return MySQLiteOpenHelper.getInstance(context).getWritableDatabase();
	}

	/** Runs what the stand-in and the app have posted to the main looper. */
	static void idle() {
		ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
	}

	static <T extends BmobObject> T save(Context context, T object) {
		object.save(context, MUST_SUCCEED);
		idle();
		return object;
	}

	static <T extends BmobObject> T update(Context context, T object) {
		object.update(context, MUST_SUCCEED);
		idle();
		return object;
	}

	static UserGo signUp(Context context, String name, String password) {
		UserGo user = new UserGo();
		user.setUsername(name);
		user.setPassword(password);
		user.signUp(context, MUST_SUCCEED);
		idle();
		return user;
	}

	/** An account NAME@example.com (password "secret") with a profile of that name. */
	static UserData profile(Context context, String name) {
		UserData profile = new UserData();
		profile.setName(name);
		profile.setUserGo(signUp(context, name + "@example.com", "secret"));
		return save(context, profile);
	}

	static <T> int count(Context context, Class<T> type, BmobQuery<T> query) {
		final int[] count = { -1 };
		query.count(context, type, new CountListener() {
			@Override
			public void onSuccess(int n) {
				count[0] = n;
			}

			@Override
			public void onFailure(int code, String msg) {
				throw new AssertionError(msg);
			}
		});
		idle();
		return count[0];
	}
}

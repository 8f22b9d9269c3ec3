package com.branolio.kaoyango;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.bmob.v3.BmobACL;
import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.CountListener;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

import com.branolio.kaoyango.social.bmob.model.College;
import com.branolio.kaoyango.social.bmob.model.Comment;
import com.branolio.kaoyango.social.bmob.model.Post;
import com.branolio.kaoyango.social.bmob.model.PrivateMessage;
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
	static SQLiteDatabase freshDatabase(Context context) {
		try {
			Field helper = MySQLiteOpenHelper.class.getDeclaredField("mInstance");
			helper.setAccessible(true);
			if (helper.get(null) != null) {
				((MySQLiteOpenHelper) helper.get(null)).close();
			}
			helper.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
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

	/** Like profile(context, name), with the status "NAME here" and two colleges (either may be null). */
	static UserData profile(Context context, String name, College graduate, College undergraduate) {
		UserData profile = new UserData();
		profile.setName(name);
		profile.setWhatsup(name + " here");
		profile.setGraduateCollege(graduate);
		profile.setUndergraduateCollege(undergraduate);
		profile.setUserGo(signUp(context, name + "@example.com", "secret"));
		return save(context, profile);
	}

	static College college(Context context, String name) {
		College college = new College();
		college.setName(name);
		return save(context, college);
	}

	/** A post by POSTER, and comments on it by POSTER in this order. */
	static Post post(Context context, UserData poster, String text, String... comments) {
		Post post = new Post();
		post.setPoster(poster);
		post.setContent(text);
		save(context, post);
		for (String comment : comments) {
			comment(context, post, poster, comment);
		}
		return post;
	}

	static Comment comment(Context context, Post post, UserData commenter, String text) {
		Comment comment = new Comment();
		comment.setPost(post);
		comment.setCommenter(commenter);
		comment.setContent(text);
		return save(context, comment);
	}

	/** A message as the app sends one: unread, and only the recipient may read or write it. */
	static PrivateMessage message(Context context, UserData from, UserData to, String text) {
		PrivateMessage message = new PrivateMessage();
		message.setMessageSender(from);
		message.setMessageGetter(to);
		message.setContent(text);
		BmobACL acl = new BmobACL();
		acl.setReadAccess(to.getUserGo(), true);
		acl.setWriteAccess(to.getUserGo(), true);
		message.setACL(acl);
		return save(context, message);
	}

	/** Logs NAME@example.com (see profile) in, so the ACLs check that user's rights. */
	static void logIn(Context context, String name) {
		UserGo user = new UserGo();
		user.setUsername(name + "@example.com");
		user.setPassword("secret");
		user.login(context, MUST_SUCCEED);
		idle();
	}

	/** Whether the logged-in user may write the row: tries to update it. */
	static boolean writable(Context context, BmobObject row) {
		final boolean[] written = { false };
		row.update(context, new UpdateListener() {
			@Override
			public void onSuccess() {
				written[0] = true;
			}

			@Override
			public void onFailure(int code, String msg) {
			}
		});
		idle();
		return written[0];
	}

	/** The profile's row as stored now, with its colleges. */
	static UserData stored(Context context, UserData profile) {
		final List<UserData> found = new ArrayList<>();
		BmobQuery<UserData> query = new BmobQuery<UserData>();
		query.addWhereEqualTo("objectId", profile.getObjectId());
		query.include("graduateCollege,undergraduateCollege");
		query.findObjects(context, new FindListener<UserData>() {
			@Override
			public void onSuccess(List<UserData> rows) {
				found.addAll(rows);
			}

			@Override
			public void onError(int code, String msg) {
				throw new AssertionError(msg);
			}
		});
		idle();
		return found.get(0);
	}
}

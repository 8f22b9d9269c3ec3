package com.branolio.kaoyango;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.branolio.kaoyango.pulltorefresh.PullToRefreshListView;
import com.branolio.kaoyango.social.bmob.model.Post;
import com.branolio.kaoyango.social.bmob.model.UserData;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void exp() {
		UserData ann = Backend.profile(app, "ann");
		UserData bob = Backend.profile(app, "bob");
		for (int i = 0; i < 12; i++) {
			Post p = new Post(); p.setContent("post " + i); p.setPoster(bob); Backend.save(app, p);
		}
		ann.saveToLocal(app);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Backend.idle();
		Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
		System.out.println("fragment " + f);
		PullToRefreshListView ptr = (PullToRefreshListView) f.getView().findViewById(R.id.listview_posts);
		ListView list = ptr.getRefreshableView();
		System.out.println("count " + list.getAdapter().getCount() + " children " + list.getChildCount() + " h=" + list.getHeight() + " last=" + list.getLastVisiblePosition());
		main.getActionBar().setSelectedNavigationItem(3);
		Backend.idle();
		System.out.println("fragment " + main.getSupportFragmentManager().findFragmentById(R.id.main_container));
	}
}

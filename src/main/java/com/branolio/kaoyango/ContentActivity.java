/*
 * Shows one article, whose link comes in the "href" extra, through ContentFragment. It is the
 * Handler.Callback that share results reach (what 1 done, 0 cancelled, -1 failed) and gives the
 * share buttons the article's link. Its menu opens a popup of the three networks, which
 * ContentMenuItemListener routes to the fragment's share calls.
 */
package com.branolio.kaoyango;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.branolio.kaoyango.fragment.ContentFragment;
import com.branolio.kaoyango.social.util.StaticUtil;
import com.branolio.kaoyango.util.InitContentFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ContentActivity extends FragmentActivity implements Handler.Callback, InitContentFragment.GetShareUrl {
	/** The article's link, shared as it is. */
	String url;
	ContentFragment contentFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content);
		// Article images need the loader; the splash configures it, but this screen may be
		// reached without it.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		}
		url = getIntent().getStringExtra("href");
		contentFragment = ContentFragment.create(url);
		getSupportFragmentManager().beginTransaction().add(R.id.container, contentFragment).commit();
		getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.content, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;
		case R.id.action_content_share:
			// The popup hangs from the menu item's own view.
			showSharePopupMenu(findViewById(R.id.action_content_share));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void showSharePopupMenu(View anchor) {
		PopupMenu popupMenu = new PopupMenu(this, anchor);
		popupMenu.getMenuInflater().inflate(R.menu.content_share, popupMenu.getMenu());
		popupMenu.setOnMenuItemClickListener(new ContentMenuItemListener(this));
		popupMenu.show();
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			StaticUtil.showToast(this, R.string.share_result_completed);
			return true;
		case 0:
			StaticUtil.showToast(this, R.string.share_result_canceled);
			return true;
		case -1:
			StaticUtil.showToast(this, R.string.share_result_failed);
			return true;
		}
		return false;
	}

	@Override
	public String getShareUrl() {
		return url;
	}

	/**
	 * What the article screen tells about the article's comments: whether it takes them, and the
	 * post id they are sent under.
	 */
	public static interface IfCanComment {
		boolean ifCanComment();

		String getPostId();
	}
}

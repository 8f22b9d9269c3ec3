/*
 * Routes a menu item to a share call on ContentActivity's current content fragment, passing the
 * activity's url. The item ids matched are the Sina Weibo, Renren and QZone checkbox ids.
 */
package com.branolio.kaoyango;

import android.widget.PopupMenu;
import android.view.MenuItem;

import com.branolio.kaoyango.util.InitContentFragment;

final class ContentMenuItemListener implements PopupMenu.OnMenuItemClickListener {

	private ContentActivity contentActivity;
	
	ContentMenuItemListener(ContentActivity contentActivity)
	{
		this.contentActivity = contentActivity;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		// get() is read on every click, so the fragment current at that moment is used; unmatched
		// ids still return true.
		InitContentFragment initContentFragment = contentActivity.contentFragment.get();
		switch (item.getItemId()) {
		case R.id.checkbox_sina_weibo:
			initContentFragment.shareToSinaWeibo(contentActivity.url);
			break;
		case R.id.checkbox_renren:
			initContentFragment.shareToRenren(contentActivity.url);
			break;
		case R.id.checkbox_qzone:
			initContentFragment.shareToQzone(contentActivity.url);
			break;
		}
		return true;
	}

}

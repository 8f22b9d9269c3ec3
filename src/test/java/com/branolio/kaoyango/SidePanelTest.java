/*
 * Exercises the main screen's side panel and the settings screen. Each share row must reach its
 * own network and the feedback entry must open its dialog. Each settings checkbox must link or
 * unlink its network's account and show that state again on a newly built screen.
 */
package com.branolio.kaoyango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.ListView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The side panel's share and feedback entries, and the settings screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class SidePanelTest {

	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * Unlike Screens.mainFor, this caches ann's profile without logging in, then opens the drawer
	 * through the home menu item and returns the drawer's list.
	 */
	private ListView panel() {
		Backend.profile(app, "ann").saveToLocal(app);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Backend.idle();
		shadowOf(main).clickMenuItem(android.R.id.home);
		return main.findViewById(R.id.social_main_drawer_listview);
	}

	/**
	 * Checks the toast announcing a share, then leaves the share's result to the named network's
	 * listener alone, so the result toast shows only if the share went there.
	 */
	static void assertShared(Context app, String network, int announced, int result) {
		assertEquals(app.getString(announced), ShadowToast.getTextOfLatestToast());
		for (String name : new String[] { SinaWeibo.NAME, QZone.NAME, Renren.NAME }) {
			if (!name.equals(network)) {
				// The other two networks lose their listeners, so only a share that really went to
				// NETWORK can produce the result toast.
				ShareSDK.getPlatform(app, name).setPlatformActionListener(null);
			}
		}
		// The share's result arrives only after this idle, so the announcing toast is read first.
		Backend.idle();
		assertEquals(app.getString(result), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareEntrySharesTheAppToTheNetworkEachRowNames() {
		ListView entries = panel();
		int[] rows = { R.string.text_share_to_sina_weibo, R.string.text_share_to_qzone, R.string.text_share_to_renren };
		String[] networks = { SinaWeibo.NAME, QZone.NAME, Renren.NAME };
		int[] toasts = { R.string.toast_to_sina_weibo, R.string.toast_to_qzone, R.string.toast_to_renren };
		for (int i = 0; i < 3; i++) {
			// Position 4 is the share entry; the share dialog is opened again for each network in
			// turn.
			entries.performItemClick(null, 4, entries.getItemIdAtPosition(4));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// Row i of the share dialog must name network i, matching the announcing toast and
			// network checked next.
			assertEquals(app.getString(rows[i]), dialog.getListView().getItemAtPosition(i));
			shadowOf(dialog).clickOnItem(i);
			assertShared(app, networks[i], toasts[i], R.string.operation_success);
		}
	}

	@Test
	public void feedbackEntryOpensTheFeedbackConversation() {
		ListView entries = panel();
		// Position 3 is the feedback entry, which must show a dialog titled with the feedback
		// title.
		entries.performItemClick(null, 3, entries.getItemIdAtPosition(3));
		assertEquals(app.getString(R.string.umeng_fb_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	/** Each settings box, checked in turn then unchecked in turn, links then unlinks its own network. */
	@Test
	public void settingsBoxesLinkAndUnlinkTheirAccountsAndShowWhichAreLinked() {
		// Steps 0 to 2 check the boxes in order and steps 3 to 5 uncheck them in the same order,
		// each on a newly built screen.
		int[] boxes = { R.id.checkbox_sina_weibo, R.id.checkbox_renren, R.id.checkbox_qzone };
		String[] networks = { SinaWeibo.NAME, Renren.NAME, QZone.NAME };
		for (int step = 0; step < 6; step++) {
			CheckBox box = Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(boxes[step % 3]);
			box.performClick();
			Backend.idle();
			// The box must be clickable again once linking or unlinking has finished.
			assertTrue(box.isClickable());
			SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
			for (int i = 0; i < 3; i++) {
				// While checking, networks 0 to step are linked; while unchecking, only those
				// above step minus 3 remain linked. At step 4, for example, only index 2, QZone,
				// is still linked.
				boolean linked = step < 3 ? i <= step : i > step - 3;
				assertEquals(linked, ShareSDK.getPlatform(app, networks[i]).isValid());
				assertEquals(linked, ((CheckBox) reopened.findViewById(boxes[i])).isChecked());
			}
		}
	}
}

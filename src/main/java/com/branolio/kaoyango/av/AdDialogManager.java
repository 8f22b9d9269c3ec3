/*
 * Keeps at most one full-screen translucent dialog for an activity. showContentDialog builds it
 * around a caller's view, and show() makes it visible. The view fills a RelativeLayout, and an
 * optional close button with a cached icon sits at its top right. The key, cancel and close-button
 * listeners all receive this manager. The cancel listener is attached only if an adapter was set
 * before the dialog is built, so setAdapter must come first. dismiss cancels a showing dialog and
 * drops it, after which show does nothing until a new dialog is built.
 */
package com.branolio.kaoyango.av;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.branolio.kaoyango.adp.KaoyangoAdapter;
import com.branolio.kaoyango.util.KaoyangoUtilTool;

import java.io.InputStream;

public final class AdDialogManager {
	/**
	 * Null until showContentDialog gets a non-null view, and set back to null by dismiss once a
	 * showing dialog is cancelled.
	 */
	private Dialog dialog = null;
	/**
	 * Loaded on the first dialog with a close button and reused by later ones.
	 */
	private BitmapDrawable closeIcon;
	private Activity activity;
	private Handler handler;
	KaoyangoAdapter adapter;
	/**
	 * In this class it is only ever cleared, by dismiss.
	 */
	boolean showing = true;
	int delayCount = 0;
	int retryCount;
	private int pending;

	public AdDialogManager(Activity paramActivity) {
		this.activity = paramActivity;
		this.pending = 0;
		this.handler = new Handler(paramActivity.getMainLooper());
	}

	public final void show() {
		if (this.activity != null) {
			// Nothing happens for a finishing activity or before a dialog exists, and an already
			// visible dialog is left as is.
			if (!this.activity.isFinishing()) {
				if (this.dialog != null) {
					if (!this.dialog.isShowing()) {
						this.dialog.show();
					}
				}
			}
		}
	}

	/**
	 * A null view leaves the earlier dialog in place; otherwise a new dialog replaces it, and an
	 * earlier one still showing is closed.
	 */
	public final void showContentDialog(View paramView, boolean paramBoolean) {
		if (paramView != null) {
			if (this.dialog != null && this.dialog.isShowing()) {
				this.dialog.dismiss();
			}
			this.dialog = new Dialog(this.activity,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			RelativeLayout relativeLayout = new RelativeLayout(this.activity);
			// Color 0 is fully transparent, so the translucent theme shows around the content.
			relativeLayout.setBackgroundColor(0);
			// -1 by -1 is MATCH_PARENT both ways, so the content fills the dialog.
			RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
					-1, -1);
			relativeLayout.addView(paramView, layoutParams1);

			if (paramBoolean) {
				try {
					ImageButton imageButton = new ImageButton(this.activity);
					// 60 is kept whenever the icon is already cached; only the first load uses the
					// bitmap width. Example: a 48 px icon gives a 48x48 button the first time and
					// 60x60 afterwards.
					int buttonSize = 60;
					if (this.closeIcon == null) {
						// load the close icon from the classpath, else from the assets
						InputStream localInputStream = getClass()
								.getResourceAsStream("/com/samplemaker/kaoyango/assets/adsmogo_rm_closeBtn.png");
						if (localInputStream == null) {
							localInputStream = KaoyangoUtilTool.openAsset(
									this.activity,
									"adsmogo_rm_closeBtn.png");
						}
						this.closeIcon = new BitmapDrawable(localInputStream);
						buttonSize = this.closeIcon.getBitmap().getWidth();
						localInputStream.close();
					}
					RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
							buttonSize, buttonSize);
					// The button sits at the top right.
					layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
					imageButton.setBackgroundDrawable(this.closeIcon);
					imageButton.setOnClickListener(new ManagerCloseClickListener(this));
					relativeLayout.addView(imageButton, layoutParams2);
				} catch (Exception e) {
					// A failure here is only printed, and the dialog is still built, just without
					// a close button.
					e.printStackTrace();
				}
			}

			this.dialog.setContentView(relativeLayout);
			// The key listener is always attached, but the cancel listener depends on the adapter
			// present at this moment.
			this.dialog.setOnKeyListener(new ManagerKeyListener(this));
			if (this.adapter != null) {
				this.dialog.setOnCancelListener(new ManagerCancelListener(this));
			}
		}
	}

	public final void setAdapter(KaoyangoAdapter paramAdsMogoAdapter) {
		this.adapter = paramAdsMogoAdapter;
	}

	public final void dismiss() {
		if (this.dialog != null) {
			if (this.showing) {
				this.showing = false;
			}
			// Cancel, not dismiss, so an attached cancel listener runs; a dialog that exists but
			// is not showing keeps its reference.
			if ((this.dialog != null ? this.dialog.isShowing() : false)) {
				this.dialog.cancel();
				this.dialog = null;
			}
		}
	}
}

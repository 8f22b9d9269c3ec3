package com.branolio.kaoyango.av;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.branolio.kaoyango.adp.KaoyangoAdapter;
import com.branolio.kaoyango.adp.banner.KaoyangoItlAdapter;
import com.branolio.kaoyango.model.obj.AdInfo;

/**
 * Shows a full-screen ad in a translucent dialog with a close button. The ad is either the page
 * of an ITL adapter or a view a custom adapter hands to showContent. Closing (button, Back, or
 * the ad's own time running out) is reported to the adapter.
 */
public class ShowFullScreenDialog {
	int backPressCount;
	KaoyangoItlAdapter adapter;
	KaoyangoAdapter customAdapter;
	OrientationEventListener orientationListener;
	boolean restorePending;
	/** Time shown, counted in whole seconds. */
	long timerMillis;
	/** Seconds after which the ad closes itself; 0 keeps it. */
	long timerSeconds;
	AdInfo adInfo;
	int orientation;
	Context context;
	boolean landscape;
	View lastContent;
	boolean lastVisible;
	boolean lastFlag;
	int lastWidth;
	int lastHeight;
	WebView webView;
	private FullScreenDialog dialog;
	private RelativeLayout root;
	private final Handler handler = new Handler();

	/**
	 * For an ITL adapter's ad, already loaded into the web view.
	 */
	public ShowFullScreenDialog(Context context, KaoyangoItlAdapter adapter, AdInfo adInfo, WebView webView) {
		this.context = context;
		this.adapter = adapter;
		this.adInfo = adInfo;
		this.webView = webView;
		this.timerSeconds = adInfo.closeSeconds;
	}

	/**
	 * For a custom adapter, which hands its view to showContent.
	 */
	public ShowFullScreenDialog(Context context, KaoyangoAdapter customAdapter) {
		this.context = context;
		this.customAdapter = customAdapter;
		this.adInfo = new AdInfo();
	}

	public void show() {
		dialog = new FullScreenDialog(this, context);
		dialog.setOnKeyListener(new BackKeyListener(this));
		dialog.setOnCancelListener(adapter != null ? new CancelListener(this) : new CloseCancelListener(this));
		dialog.show();
		orientationListener = new OrientationChangeListener(this, context);
		orientationListener.enable();
		if (timerSeconds > 0) {
			handler.postDelayed(new CloseTimerTask(this), 1000L);
		}
	}

	/**
	 * One second of the ad's time has passed; at the last one the dialog closes itself.
	 */
	final void tick() {
		if (dialog == null || !dialog.isShowing()) {
			return;
		}
		if (timerMillis + 1000L >= timerSeconds * 1000L) {
			closeDialog();
		} else {
			timerMillis += 1000L;
			handler.postDelayed(new CloseTimerTask(this), 1000L);
		}
	}

	/**
	 * Puts content (the adapter's page when null) full screen, or width x height when given, with
	 * a close button when closeButton is set or the ad is an ITL adapter's.
	 */
	public void showContent(View content, boolean visible, boolean closeButton, int width, int height) {
		if (root == null) {
			return;
		}
		if (customAdapter != null && content != null) {
			lastContent = content;
			lastVisible = visible;
			lastFlag = closeButton;
			lastWidth = width;
			lastHeight = height;
		}
		View view = content != null ? content : webView;
		root.removeAllViews();
		if (view != null) {
			if (view.getParent() != null) {
				((ViewGroup) view.getParent()).removeView(view);
			}
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
					height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			root.addView(view, params);
			if (content != null) {
				view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
			}
		}
		if (closeButton || adapter != null) {
			Button close = new Button(context);
			close.setText("X");
			close.setOnClickListener(new CloseClickListener(this));
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			root.addView(close, params);
		}
	}

	public void closeDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.cancel();
		}
	}

	/** Builds the content when the dialog is created. */
	static void createContent(ShowFullScreenDialog d) {
		d.root = new RelativeLayout(d.context);
		d.root.setBackgroundColor(Color.argb(160, 0, 0, 0));
		if (d.adapter != null) {
			d.root.setOnTouchListener(new OutsideTouchListener(d));
		}
		d.dialog.setContentView(d.root);
		if (d.webView != null) {
			d.webView.setWebViewClient(new DialogWebViewClient(d));
			if (d.adInfo.type != 6) {
				d.showContent(null, true, true, 0, 0);
			} else {
				// an HTML page is shown once it has loaded
				d.webView.reload();
			}
		}
	}

	static void setWebView(ShowFullScreenDialog d, WebView webView) {
		d.webView = webView;
	}

	/** Runs a script in the ad's page. */
	static void runScript(ShowFullScreenDialog d, String script) {
		if (d.webView != null) {
			d.webView.loadUrl("javascript:" + script);
		}
	}

	static void setRestorePending(ShowFullScreenDialog d, boolean pending) {
		d.restorePending = pending;
	}

	/** Sets the count of Back presses seen. */
	static void setBackPressCount(ShowFullScreenDialog d, int count) {
		d.backPressCount = count;
	}

	/** Cleans up once the dialog closed. */
	static void cleanUp(ShowFullScreenDialog d, int count) {
		d.backPressCount = count;
		d.handler.removeCallbacksAndMessages(null);
		if (d.webView != null) {
			d.handler.post(new WebViewDestroyTask(d));
		}
	}
}

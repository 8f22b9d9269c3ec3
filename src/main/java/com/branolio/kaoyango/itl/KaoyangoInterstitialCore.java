/*
 * All work is funnelled onto the main thread: adapter callbacks, startRotate and countClick only
 * post an event code to the interstitial's handler, and onEvent acts on it there. A ROTATE event
 * starts a new round in the ration manager, and rotate then builds an adapter for each ration in
 * turn until one reports ready or the rations run out. The showing and isRequesting flags decide
 * what a FAIL means: a failed show restarts the round, and a failed load moves on to the next
 * ration. A close or a finished video also starts a fresh round, so the next ad is loaded ahead of
 * time.
 */
package com.branolio.kaoyango.itl;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.branolio.kaoyango.adp.AdapterFactory;
import com.branolio.kaoyango.adp.KaoyangoAdapter;
import com.branolio.kaoyango.controller.RationManager;
import com.branolio.kaoyango.controller.count.CountRequestTask;
import com.branolio.kaoyango.controller.listener.KaoyangoCoreListener;
import com.branolio.kaoyango.model.obj.Ration;
import com.branolio.kaoyango.util.KaoyangoTargeting;
import com.branolio.kaoyango.util.L;

/**
 * Drives one interstitial (or video) place: loads an ad from the rations' networks in turn until
 * one is ready, shows it on demand, and loads the next one once it is closed. The host's listener
 * is told on the main thread.
 */
public class KaoyangoInterstitialCore implements KaoyangoCoreListener, KaoyangoReadyCoreListener,
		KaoyangoInterstitialCloseedListener {
	/**
	 * Event codes carried by InterstitialEventTask to onEvent, and reused by dispatch to pick the
	 * listener method.
	 */
	static final int READY = 0;
	static final int FAIL = 1;
	static final int SUCCEED = 2;
	static final int CLOSED = 3;
	static final int CLICK = 4;
	static final int ROTATE = 5;

	/**
	 * True from startRotate until an adapter is ready or the rations run out; a FAIL that comes
	 * while it is false and no show is pending is ignored.
	 */
	public boolean isRequesting;
	private final KaoyangoInterstitial interstitial;
	private KaoyangoInterstitialListener listener;
	private KaoyangoVideoListener videoListener;
	private final RationManager rationManager;
	/** The adapter asked last; it holds the ready or shown ad. */
	private KaoyangoAdapter adapter;
	/**
	 * Set when a show is asked for and cleared by the next SUCCEED or FAIL, so that a FAIL in
	 * between is read as a failed show.
	 */
	private boolean showing;
	private boolean adStarted;

	public KaoyangoInterstitialCore(KaoyangoInterstitial interstitial, KaoyangoInterstitialListener listener) {
		this.interstitial = interstitial;
		this.listener = listener;
		this.rationManager = new RationManager(interstitial.getKaoyangoConfigCenter());
	}

	public KaoyangoInterstitialCore(KaoyangoInterstitial interstitial, KaoyangoVideoListener videoListener) {
		this.interstitial = interstitial;
		this.videoListener = videoListener;
		this.rationManager = new RationManager(interstitial.getKaoyangoConfigCenter());
	}

	public void startRotate() {
		isRequesting = true;
		post(ROTATE, null);
	}

	private void post(int event, String text) {
		interstitial.handler.post(new InterstitialEventTask(this, event, text));
	}

	/**
	 * Asks the next ration's network; first starts a new round. Main thread.
	 */
	private void rotate(boolean first) {
		// Also runs when the current adapter holds a ready ad, so a new round throws away any
		// unshown ad.
		dropAdapter();
		Ration ration = rationManager.hasRations() ? rationManager.getNextRation(first) : null;
		L.i("AdsMOGO SDK", "interstitial core ration -->" + ration);
		// Covers both no rations at all and a round with none left: the host gets FAIL with the
		// text no ad.
		if (ration == null) {
			isRequesting = false;
			dispatch(FAIL, "no ad");
			return;
		}
		KaoyangoAdapter next = AdapterFactory.createAdapter(interstitial, ration.clone(), false);
		// No adapter could be made for this network, so the next ration is tried at once; the
		// recursion ends only when getNextRation yields null or an adapter is made.
		if (next == null) {
			rotate(false);
			return;
		}
		adapter = next;
		// All four hooks point back here, so every callback from the adapter ends up as a posted
		// event.
		next.setKaoyangoCoreListener(this);
		next.setKaoyangoReadyCoreListener(this);
		next.setKaoyangoInterstitialCloseedListener(this);
		next.setKaoyangoInterstitialCore(this);
		next.handle();
	}

	private void dropAdapter() {
		if (adapter != null) {
			adapter.shoutdownTimer();
			adapter.finish();
			adapter.clearCache();
			adapter = null;
		}
	}

	/**
	 * Takes an event on the main thread.
	 */
	final void onEvent(int event, String text) {
		switch (event) {
		case ROTATE:
			rotate(true);
			break;
		case READY:
			isRequesting = false;
			dispatch(READY, text);
			break;
		case FAIL:
			// The failed show is reported first, then a new round loads a replacement.
			if (showing) {
				showing = false;
				dispatch(FAIL, "show failed");
				startRotate();
			} else if (isRequesting) {
				rotate(false);
			}
			break;
		case SUCCEED:
			showing = false;
			adStarted = true;
			dispatch(SUCCEED, adName());
			Context context = (Context) interstitial.getActivityReference().get();
			// The impression is counted with the shown adapter's ration on a new thread, and is
			// skipped when the activity is gone.
			if (context != null && adapter != null) {
				new Thread(CountRequestTask.impression(context.getApplicationContext(),
						interstitial.getKaoyangoConfigCenter().getAppid(), adapter.getRation(),
						KaoyangoTargeting.FULLSCREEN_AD)).start();
			}
			break;
		case CLOSED:
			adStarted = false;
			dispatch(CLOSED, null);
			startRotate();
			break;
		case CLICK:
			dispatch(CLICK, text);
			break;
		}
	}

	private String adName() {
		String name = adapter == null || adapter.getRation() == null ? null : adapter.getRation().name;
		// Falls back to a fixed label when there is no adapter, no ration or an empty name.
		return TextUtils.isEmpty(name) ? "补余" : name;
	}

	/**
	 * Each constructor sets only one of the two listeners, so only that one's methods are called;
	 * when it is null, events are dropped.
	 */
	private void dispatch(int event, String text) {
		if (listener != null) {
			switch (event) {
			case READY: listener.onInterstitialReadyed(text); break;
			case FAIL: listener.onInterstitialError(text); break;
			case SUCCEED: listener.onInterstitialSucceed(text); break;
			case CLOSED: listener.onInterstitialClose(); break;
			case CLICK: listener.onInterstitialClickAd(text); break;
			}
		} else if (videoListener != null) {
			switch (event) {
			case READY: videoListener.onVideoReadyed(text); break;
			case FAIL: videoListener.onVideoError(text); break;
			case SUCCEED: videoListener.onVideoSucceed(text); break;
			case CLOSED: videoListener.onVideoClose(); break;
			case CLICK: videoListener.onVideoClickAd(text); break;
			}
		}
	}

	/**
	 * Shows the ready ad full screen; nothing happens while none is ready.
	 */
	public void showInterstitial() {
		if (adapter == null || !adapter.isReadyed()) {
			L.i("AdsMOGO SDK", "interstitial not ready");
			return;
		}
		// Set before asking the adapter, so a FAIL the adapter reports during the show is taken as
		// a show failure.
		showing = true;
		adapter.showInterstitialAd();
	}

	public void showVideo() {
		if (adapter == null || !adapter.isReadyed()) {
			L.i("AdsMOGO SDK", "video not ready");
			return;
		}
		showing = true;
		adapter.startVideo();
	}

	public void pauseVideo() {
		if (adapter != null) {
			adapter.PauseVideo();
		}
	}

	public void resumeVideo() {
		if (adapter != null) {
			adapter.ResumeVideo();
		}
	}

	public void closeInterstitial() {
		if (adapter != null) {
			adapter.closeInterstitialAD();
		}
	}

	public boolean isAdStarted() {
		return adStarted;
	}

	/**
	 * Tells the host of a click and counts it; the count runs on its own thread.
	 */
	public void countClick(Ration ration) {
		// Same fallback label as adName; posting makes the host's click callback arrive on the
		// main thread like the others.
		String name = ration == null || TextUtils.isEmpty(ration.name) ? "补余" : ration.name;
		post(CLICK, name);
		Context context = (Context) interstitial.getActivityReference().get();
		if (context != null && ration != null) {
			new Thread(CountRequestTask.click(context.getApplicationContext(),
					interstitial.getKaoyangoConfigCenter().getAppid(), ration, KaoyangoTargeting.FULLSCREEN_AD)).start();
		}
	}

	@Override
	public void onReadyed(String adName) {
		post(READY, adName);
	}

	/**
	 * These callbacks only post an event, so an adapter may call them from any thread.
	 */
	@Override
	public void requestAdFail(ViewGroup viewGroup) {
		post(FAIL, null);
	}

	@Override
	public void requestAdSuccess(ViewGroup viewGroup, int value) {
		post(SUCCEED, null);
	}

	@Override
	public void requestAdSuccess(ViewGroup viewGroup, int value, int width, int height) {
		post(SUCCEED, null);
	}

	@Override
	public void onInterstitialCloseed() {
		post(CLOSED, null);
	}

	/**
	 * An automatic close, a finished video and a playback error are all treated as a close, which
	 * starts a new round.
	 */
	@Override
	public void onInterstitialAutomaticClosingCloseed() {
		post(CLOSED, null);
	}

	@Override
	public void ErrorPlayEnd() {
		post(CLOSED, null);
	}

	@Override
	public void playEnd() {
		post(CLOSED, null);
	}
}

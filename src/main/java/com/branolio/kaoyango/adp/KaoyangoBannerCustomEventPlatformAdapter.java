/*
 * Drives a banner request for a custom event platform: handle starts the full timeout and asks the
 * subclass to request its banner, and the subclass passes its view to addAdView, which centres it
 * in the config's container, then reports success or failure. Success, failure and timeout all go
 * through notifyCoreResult, which stops the timer, reports to the core listener, then drops that
 * listener so only the first result reaches it. Platform ids come from the ration's key, parsed as
 * JSON.
 */
package com.branolio.kaoyango.adp;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.branolio.kaoyango.itl.KaoyangoConfigInterface;
import com.branolio.kaoyango.model.obj.Ration;
import com.branolio.kaoyango.util.L;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public abstract class KaoyangoBannerCustomEventPlatformAdapter extends KaoyangoAdapter {

	/*
	 * 子类提供的广告视图，请求结果通告时一并传给核心。
	 */
	private ViewGroup adView = null;

	public KaoyangoBannerCustomEventPlatformAdapter(
			KaoyangoConfigInterface adsMogoConfigInterface, Ration ration) {
		super(adsMogoConfigInterface, ration);
		L.d("AdsMOGO SDK",
				"KaoyangoBannerCustomEventPlatform start,name:" + ration.name);
	}

	@Override
	public Ration click() {
		return getRation();
	}

	/*
	 * 清理缓存后交由子类释放相关资源。
	 */
	@Override
	public void clearCache() {
		L.d("AdsMOGO SDK",
				"KaoyangoBannerCustomEventPlatform onFinishClearCache");
		super.clearCache();
		onFinishClearCache();
	}

	/*
	 * 启动超时计时并请求Banner广告
	 */
	@Override
	public void handle() {
		// The timer starts before the request so that a subclass reporting synchronously stops it
		// afterwards, rather than having it start after the result is in.
		startFullTimer();
		L
				.d("AdsMOGO SDK",
						"KaoyangoBannerCustomEventPlatform startRequestBannerAd");
		startRequestBannerAd();
	}

	@Override
	public void finish() {

	}

	/**
	 * 获取广告平台名
	 * 
	 * @return String 广告平台名
	 */
	protected String getAdsPlatformName() {
		String name = "";

		if (getRation() != null) {
			name = getRation().name;
		}
		L.d("AdsMOGO SDK",
				"KaoyangoBannerCustomEventPlatform getAdsPlatformName:" + name);
		return name;
	}

	/**
	 * 获取中间件activity
	 * 
	 * @return Activity 中间件activity
	 */
	protected Activity getKaoyangoActivity() {
		// Returns null, stopping the timer, when the config, its activity reference or the
		// referenced activity is gone.
		L.d("AdsMOGO SDK",
				"KaoyangoBannerCustomEventPlatform getKaoyangoActivity");
		Activity activity = null;
		KaoyangoConfigInterface mogoInterface = adsMogoConfigInterfaceReference
				.get();
		// 取不到activity时无法通告核心，只停止计时
		if (mogoInterface == null) {
			shoutdownTimer();
		} else {
			WeakReference weakApplicationReference = mogoInterface
					.getActivityReference();
			if (weakApplicationReference == null) {
				shoutdownTimer();
			} else {
				if (!((activity = (Activity) weakApplicationReference.get())instanceof Activity)){
					shoutdownTimer();
				}
			}
		}
		return activity;
	}

	/**
	 * 中间件通告核心的结果
	 */
	private void notifyCoreResult(boolean result) {
		shoutdownTimer();
		Activity activity = getKaoyangoActivity();
		// Nothing is reported while the activity is finishing or missing, and the listener is then
		// kept for a later report.
		if (activity != null && !activity.isFinishing() && adsMogoCoreListener != null) {
			if (!result) {
				adsMogoCoreListener.requestAdFail(adView);
			} else {
				adsMogoCoreListener.requestAdSuccess(adView, getRation().type);
			}
			adsMogoCoreListener = null;
		}
	}

	@Override
	public void requestTimeOut() {
		super.requestTimeOut();
		L.e("AdsMOGO SDK", "ad : " + getAdsPlatformName() + " time out");
		notifyCoreResult(false);
	}

	/*
	 * 从ration的key(JSON)中读取指定字段的值
	 */
	private String getKeyValue(String key) {
		// An unparsable key or a missing field is logged and gives an empty string; a key of
		// {"APPID-1":"abc"} makes getAPPID_1 return abc and getAPPID_2 return an empty string.
		L.d("AdsMOGO SDK",
				"KaoyangoBannerCustomEventPlatform getAPPID");
		String AppId = "";
		try {
			JSONObject json = new JSONObject(getRation().key);
			AppId = json.getString(key);
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "CustomEventPlatform getAPPID error:"
					+ e.getMessage());
		}
		return AppId;
	}
	
	/*
	 * 获取APPID-1的值
	 */
	public String getAPPID_1() {
		L.d("AdsMOGO SDK",
				"KaoyangoBannerCustomEventPlatform getAPPID_1");
		return getKeyValue("APPID-1");
	}
	
	/*
	 * 获取APPID-2的值
	 */
	public String getAPPID_2() {
		L.d("AdsMOGO SDK",
				"KaoyangoBannerCustomEventPlatform getAPPID_2");
		return getKeyValue("APPID-2");
	}

	/**
	 * 通告中间件广告请求成功
	 */
	protected void notifyAdsmogoAdRequestAdSuccess() {
		L.d("AdsMOGO SDK",
				"KaoyangoBannerCustomEventPlatform notifyAdsmogoAdRequestAdSuccess");
		// Success counts only after addAdView has stored a view; without one the call is ignored
		// and the running timer later reports failure.
		if (adView != null) {
			notifyCoreResult(true);
		}
	}

	/**
	 * 通告中间件广告请求失败
	 */
	protected void notifyAdsmogoAdRequestAdFail() {
		L.d("AdsMOGO SDK",
				"KaoyangoBannerCustomEventPlatform notifyAdsmogoAdRequestAdFail");
		notifyCoreResult(false);
	}

	/*
	 * 启动BannerAD请求
	 */
	public abstract void startRequestBannerAd();

	/*
	 * 结束BannerAD请求并清理相关的内部资源
	 */
	public abstract void onFinishClearCache();

	/**
	 * 
	 * 发送BannerAd对象给中间件
	 */
	public void addAdView(ViewGroup baseView) {
		// The view is centred at its wrap-content size; if the config has been collected the
		// request is reported as failed instead.
		L.d("AdsMOGO SDK",
				"KaoyangoBannerCustomEventPlatform adView:" + baseView);
		this.adView = baseView;
		// 设置layout param
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT,
				RelativeLayout.TRUE);
		KaoyangoConfigInterface mogoInterface = adsMogoConfigInterfaceReference
				.get();
		if (mogoInterface == null) {
			notifyCoreResult(false);
		} else {
			mogoInterface.addMogoView(adView, params);
		}
	}
}

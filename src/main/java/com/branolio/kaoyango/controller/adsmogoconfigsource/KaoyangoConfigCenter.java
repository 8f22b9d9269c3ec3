package com.branolio.kaoyango.controller.adsmogoconfigsource;

import android.view.ViewGroup;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What one ad place asks for (app id, ad type, size, country, container) and the configs loaded
 * for it.
 */
public class KaoyangoConfigCenter {
	/**
	 * Configs kept in memory for the whole process, keyed by app id + ad type + country.
	 */
	public static final Map<String, KaoyangoConfigData> configMap = new ConcurrentHashMap<String, KaoyangoConfigData>();
	/** The same memory cache, under the name the clearing code uses. */
	public static final Map<String, KaoyangoConfigData> configCache = configMap;

	public KaoyangoConfigDataList adsMogoConfigDataList = new KaoyangoConfigDataList();

	private int width;
	private int height;
	private String appid;
	private ViewGroup view;
	private boolean expressMode;
	private int adType;
	private String countryCode;
	private int pngSize;

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public ViewGroup getView() {
		return view;
	}

	public void setView(ViewGroup view) {
		this.view = view;
	}

	public void setExpressMode(boolean expressMode) {
		this.expressMode = expressMode;
	}

	public int getAdType() {
		return adType;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public int getPngSize() {
		return pngSize;
	}

	public void setPngSize(int pngSize) {
		this.pngSize = pngSize;
	}
}

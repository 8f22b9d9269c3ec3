package com.branolio.kaoyango.controller;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Parts of the ad server requests taken from the device.
 */
public class UrlBuilder {

	/**
	 * The lower-case country of the device's locale, e.g. "cn"; "cn" when it has none.
	 */
	public static String getCountryCode(Context context) {
		Locale locale = context == null ? Locale.getDefault()
				: context.getResources().getConfiguration().locale;
		String country = locale == null ? "" : locale.getCountry();
		return TextUtils.isEmpty(country) ? "cn" : country.toLowerCase(Locale.US);
	}
}

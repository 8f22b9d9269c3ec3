package com.branolio.kaoyango.util;

import android.content.Context;

import com.branolio.kaoyango.myinterface.GetWebsiteDataInterface;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a page of the site with a plain HTTP GET and gives back its text. Any failure, a status
 * other than 200 included, is thrown, which the callers treat as no network.
 */
public class GetWebsiteData implements GetWebsiteDataInterface {

	/** How long to wait to connect, and then for each read, before giving up. */
	private static final int TIMEOUT = 15000;

	/**
	 * The context is not needed to fetch; the constructor keeps the form the callers use.
	 */
	public GetWebsiteData(Context context) {
	}

	@Override
	public String getData(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			int code = connection.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + code + " for " + url);
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					connection.getInputStream(), charsetOf(connection.getContentType())));
			try {
				StringBuilder page = new StringBuilder();
				char[] buffer = new char[4096];
				int count;
				while ((count = reader.read(buffer)) != -1) {
					page.append(buffer, 0, count);
				}
				return page.toString();
			} finally {
				reader.close();
			}
		} finally {
			connection.disconnect();
		}
	}

	/**
	 * The charset the Content-Type header names, or UTF-8 (what the site's pages use) when it
	 * names none.
	 */
	private static String charsetOf(String contentType) {
		if (contentType != null) {
			for (String part : contentType.split(";")) {
				part = part.trim();
				if (part.toLowerCase().startsWith("charset=")) {
					return part.substring("charset=".length()).replace("\"", "");
				}
			}
		}
		return "UTF-8";
	}
}

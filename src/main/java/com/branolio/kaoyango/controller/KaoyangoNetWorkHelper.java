/*
 * Sends one GET with optional headers through a fresh Apache HTTP client and reduces the outcome
 * to an int: the status code of the response, or -1 when building, sending or reading the request
 * throws. The body is never read.
 */
package com.branolio.kaoyango.controller;

import com.branolio.kaoyango.util.L;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

/**
 * Blocking HTTP calls of the ad counts.
 */
public class KaoyangoNetWorkHelper {

	/**
	 * GETs the url with the headers and returns the status code, or -1 when no answer came.
	 */
	public int getStatusCodeByGetType(String url, HashMap<String, String> headers) {
		BasicHttpParams params = new BasicHttpParams();
		// Both limits are in milliseconds, so a connect or a wait for data that goes past 30
		// seconds throws and ends in the catch below.
		HttpConnectionParams.setConnectionTimeout(params, 30000);
		HttpConnectionParams.setSoTimeout(params, 30000);
		HttpClient client = new DefaultHttpClient(params);
		try {
			HttpGet get = new HttpGet(url);
			if (headers != null) {
				for (Map.Entry<String, String> header : headers.entrySet()) {
					get.addHeader(header.getKey(), header.getValue());
				}
			}
			HttpResponse response = client.execute(get);
			return response.getStatusLine().getStatusCode();
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "getStatusCodeByGetType failed: " + e);
			return -1;
		} finally {
			// This runs on every path, the returns included, so each call releases the connections
			// of its own client.
			client.getConnectionManager().shutdown();
		}
	}
}

/*
 * Executes a GET with 30-second timeouts and reduces the outcome to a status code, with -1
 * standing for no response. fetchStatusCode calls executeGet, which creates a fresh client and
 * stores it in a field. fetchStatusCode then reads the status, shuts that client down and clears
 * the field.
 */
package com.branolio.kaoyango.informationflow.util;

import com.branolio.kaoyango.util.L;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public final class HttpStatusFetcher {
	private HttpClient client;
	private int timeoutMillis = 30000;

	/**
	 * Swallows every exception and returns null, so callers see a failed request only as a null
	 * response.
	 */
	private HttpResponse executeGet(HttpGet httpGet) {
		L.i("AdsMOGO SDK", "HttpResponse time out:" + timeoutMillis);
		BasicHttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, timeoutMillis);
		HttpConnectionParams.setSoTimeout(params, timeoutMillis);
		client = new DefaultHttpClient(params);
		HttpResponse response = null;

		try {
			response = client.execute(httpGet);
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "Exception in ExecuteGetType", e);
		}
		return response;
	}

	public final int fetchStatusCode(HttpGet httpGet) {
		HttpResponse response = executeGet(httpGet);
		// -1 is kept when executeGet returned null, e.g. on a timeout or an unreachable host, so
		// callers can tell it apart from any real HTTP status.
		int statusCode = -1;

		if (response != null) {
			statusCode = response.getStatusLine().getStatusCode();
		}

		// The client field is set inside executeGet; shutting it down here and nulling it keeps
		// one call's client from lingering on the instance.
		if (this.client != null) {
			this.client.getConnectionManager().shutdown();
			this.client = null;
		}

		return statusCode;
	}
}

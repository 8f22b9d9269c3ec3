/*
 * Sends one HTTP GET to an impression URL on a background thread and reports failure when the
 * request does not come back with status 200. The constructor stores the URL, an argument array
 * and a Context. run() builds a client with 30-second connect and read timeouts and executes the
 * request. Any non-200 status or any exception hands the stored arguments and context to
 * ImpressionFailureHandler.onFailure. The client's connection manager is shut down in every case.
 */
package com.branolio.kaoyango.informationflow.util;

import android.content.Context;

import com.branolio.kaoyango.util.L;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

final class HttpGetRunnable implements Runnable {
	/**
	 * The 11-slot array is replaced by whatever the constructor receives, so its size here has no
	 * effect once an instance is built.
	 */
	private Object[] args = new Object[11];
	private Context context;
	private String url;

	public HttpGetRunnable(String url, Object[] args, Context context) {
		this.url = url;
		this.args = args;
		this.context = context;
	}

	public final void run() {
		L.i("AdsMOGO SDK", "informationFlow Impurl: " + this.url);
		BasicHttpParams params = new BasicHttpParams();

		// 30 * 1000 ms = 30 seconds for both connecting and waiting on the socket; a slower server
		// ends in the generic Exception branch.
		HttpConnectionParams.setConnectionTimeout(params, 30 * 1000);
		HttpConnectionParams.setSoTimeout(params, 30 * 1000);
		HttpClient client = new DefaultHttpClient(params);

		HttpGet httpGet = new HttpGet(this.url);
		HttpResponse response;
		try {
			response = client.execute(httpGet);
			L.i("AdsMOGO SDK",
					"KaoyangoInformationFlow imp Code:"
							+ response.getStatusLine().getStatusCode());
			// Only an exact 200 counts as success; 204 or any redirect status the client does not
			// follow is also reported as a failure.
			if (response.getStatusLine().getStatusCode() != 200) {
				ImpressionFailureHandler.onFailure(this.args, this.context);
			}

		} catch (ClientProtocolException e) {
			ImpressionFailureHandler.onFailure(this.args, this.context);
			L.e("AdsMOGO SDK",
					"KaoyangoInformationFlow exmetUrlRunnable" + e.getMessage());
			e.printStackTrace();
		} catch (Exception e) {
			ImpressionFailureHandler.onFailure(this.args, this.context);
			L.e("AdsMOGO SDK",
					"KaoyangoInformationFlow exmetUrlRunnable" + e.getMessage());
			e.printStackTrace();
		} finally {
			// Runs after success and after both catch branches, so each run releases the
			// connections of the client it created.
			client.getConnectionManager().shutdown();
		}
		return;
	}
}

/*
 * Uploads locally stored offline data to a randomly chosen configuration host as a form POST and
 * empties the store once the server answers 200. run() opens an OfflineDataStore on the given
 * Activity and reads its data. Nothing is sent when that data is empty. Otherwise it posts appid,
 * data and a value derived from them, using 20-second timeouts. It clears the store only on
 * success, so after a failed upload the data stays stored for a later run.
 */
package com.branolio.kaoyango.informationflow.util;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.branolio.kaoyango.util.KaoyangoRequestDomain;
import com.branolio.kaoyango.util.L;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public final class OfflineDataSender implements Runnable {
	private Activity activity;
	private String appId;

	public OfflineDataSender(Activity activity, String appId) {
		this.activity = activity;
		this.appId = appId;
	}

	// Picks one of the configured domain suffixes at random.
	private static String buildRequestUrl() {
		Random random = new Random();
		// The index is floor(nextDouble() * size): with three domains and a draw of 0.7 it is
		// floor(2.1) = 2, which always stays below size. The domain list must not be empty, since
		// get(0) on an empty list throws.
		int index = (int) (random.nextDouble() * KaoyangoRequestDomain.getThirdDomains()
				.size());
		String host = "http://cfg." + KaoyangoRequestDomain.getSecondDomain()
				+ (String) KaoyangoRequestDomain.getThirdDomains().get(index);
		String suffix = KaoyangoRequestDomain.urlRecordData;
		String url = host + suffix;

		return url;
	}

	public final void run() {
		L.i("AdsMOGO SDK", "SendOfflineData ..");
		// Without an Activity the store cannot be opened, so the run only logs and returns.
		if (activity == null) {
			L.e("AdsMOGO SDK", "activity is null");
		} else {
			HttpClient client = null;
			try {
				OfflineDataStore store = new OfflineDataStore();
				store.open(activity);
				String data = store.getData();

				if (!TextUtils.isEmpty(data)) {
					L.v("AdsMOGO SDK", "offline data>" + data);
					// The nid field is the result of KaoyangoInformationFlowUtil.convertToHex over
					// appId, the data and a fixed string. It is computed from the exact data
					// string that is posted, so the two must stay in step.
					String signature = KaoyangoInformationFlowUtil
							.convertToHex(appId + data
									+ "SIGNING_SECRET_PLACEHOLDER");
					L.v("AdsMOGO SDK", "send Offline Data url>>>"
							+ buildRequestUrl());
					HttpPost httpPost = new HttpPost(buildRequestUrl());
					BasicHttpParams params = new BasicHttpParams();

					HttpConnectionParams.setConnectionTimeout(params, 20000);
					HttpConnectionParams.setSoTimeout(params, 20000);

					client = new DefaultHttpClient(params);
					List<NameValuePair> formParams = new ArrayList<NameValuePair>();

					formParams.add(new BasicNameValuePair("appid", appId));
					formParams.add(new BasicNameValuePair("data", data));
					formParams.add(new BasicNameValuePair("nid", signature));
					// Parameters are URL-encoded as UTF-8, so non-ASCII characters in the offline
					// data survive the form body.
					httpPost.setEntity(new UrlEncodedFormEntity(formParams, "UTF-8"));

					HttpResponse response = client.execute(httpPost);

					if (response.getStatusLine().getStatusCode() == 200) {
						Log.d("AdsMOGO SDK", "Data Backup Success");
						// The store is cleared only after a 200, so data that failed to upload is
						// still there on the next run.
						if (store.clear()) {
							Log.d("AdsMOGO SDK", "Data Clear");
						}
					}

				} else {
					L.d("AdsMOGO SDK", "No off-line data");
				}

				store.close();
			} catch (IOException e) {
				Log.e("AdsMOGO SDK", "Caught IOException in Send Data", e);
			} finally {
				// client stays null when there was no data, so only a client that was actually
				// created is shut down.
				if (client != null) {
					client.getConnectionManager().shutdown();
				}
			}
		}
	}
}

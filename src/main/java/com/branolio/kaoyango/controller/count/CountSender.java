/*
 * Stores failed count records in private SharedPreferences as one JSON array of string arrays and
 * later posts them together. send appends one record; sendKept posts the whole array as the form
 * field "data" and clears the key only after a 200, so a failed post keeps every record for the
 * next try. Both methods need setContext first and return quietly without it.
 */
package com.branolio.kaoyango.controller.count;

import android.content.Context;
import android.content.SharedPreferences;

import com.branolio.kaoyango.util.KaoyangoRequestDomain;
import com.branolio.kaoyango.util.L;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;

/**
 * Keeps counts whose request failed, so they can be sent later in one batch.
 */
public class CountSender {
	private static final String PREFS = "mogo_counts";
	private static final String KEY = "kept";
	private Context context;
	private Object[] params;

	public void setContext(Context context) {
		this.context = context;
	}

	public void setParams(Object[] params) {
		this.params = params;
	}

	/**
	 * Adds the count to the kept ones.
	 */
	public synchronized void send() {
		if (context == null || params == null) {
			return;
		}
		JSONArray record = new JSONArray();
		for (Object param : params) {
			// Each param is stored as its string form, so Integer 0 becomes "0" and a null becomes
			// "null".
			record.put(String.valueOf(param));
		}
		JSONArray kept = read();
		kept.put(record);
		// commit writes synchronously, so the record is stored before send returns.
		prefs().edit().putString(KEY, kept.toString()).commit();
		L.d("AdsMOGO SDK", "count kept, " + kept.length() + " waiting");
	}

	/**
	 * Posts the kept counts to the count service and forgets them once it took them. Blocking.
	 */
	public synchronized void sendKept() {
		if (context == null) {
			return;
		}
		JSONArray kept = read();
		if (kept.length() == 0) {
			return;
		}
		String url = KaoyangoRequestDomain.firstCfgDomain + KaoyangoRequestDomain.getSecondDomain()
				+ KaoyangoRequestDomain.getThirdDomain() + KaoyangoRequestDomain.urlRecordData;
		try {
			BasicHttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, 20000);
			HttpConnectionParams.setSoTimeout(httpParams, 20000);
			HttpPost post = new HttpPost(url);
			List<NameValuePair> form = new ArrayList<NameValuePair>();
			form.add(new BasicNameValuePair("data", kept.toString()));
			post.setEntity(new UrlEncodedFormEntity(form, "UTF-8"));
			HttpResponse response = new DefaultHttpClient(httpParams).execute(post);
			if (response.getStatusLine().getStatusCode() == 200) {
				// Any other status, or an exception, leaves the key in place, so the same records
				// are posted again on the next call.
				prefs().edit().remove(KEY).commit();
			}
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "kept counts not sent: " + e);
		}
	}

	private SharedPreferences prefs() {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	private JSONArray read() {
		try {
			// A missing key reads as "[]" and unparseable text falls back to an empty array, so a
			// corrupt store starts over instead of throwing.
			return new JSONArray(prefs().getString(KEY, "[]"));
		} catch (Exception e) {
			return new JSONArray();
		}
	}
}

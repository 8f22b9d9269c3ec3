/*
 * Fetches a web response off the main thread: the first execute argument goes to a GetWebsiteData
 * built from the constructor's context, and the returned string passes on to the subclass's result
 * handling.
 */
package com.branolio.kaoyango.util.myasynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.branolio.kaoyango.myinterface.GetWebsiteDataInterface;
import com.branolio.kaoyango.util.GetWebsiteData;

public abstract class MyGetDataTask extends AsyncTask<String, Void, String>{

	public GetWebsiteDataInterface myGetWebsiteData;
	
	public MyGetDataTask(Context context){
		myGetWebsiteData = new GetWebsiteData(context);
	}

	@Override
	protected String doInBackground(String... params) {
		String result = null;
		// Any exception from getData is swallowed here, so the result is null rather than an
		// error.
		try {
			result = myGetWebsiteData.getData(params[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}

/*
 * Sends one HTTP GET to a splash URL and, when it does not succeed, has
 * KaoyangoSplashCore.recordCount record it with the stored args and context. A failure is a status
 * other than 200, or a ClientProtocolException or IOException from the request. A 200 records
 * nothing. Each run builds its own client and shuts its connection manager down afterwards, so no
 * connection state is shared between runs.
 */
package com.branolio.kaoyango.splash;

import android.content.Context;

import com.branolio.kaoyango.util.L;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

/**
 * The Class BlankRequestTask.
 */
final class BlankRequestTask implements Runnable {
    
    /** The url. */
    private String url;
    
    /** The args. */
    private Object[] args = new Object[11];
    
    /** The context. */
    private Context context;
    
    /**
     * Instantiates a new blank request task.
     *
     * @param url the url
     * @param args the args
     * @param context the context
     */
    public BlankRequestTask(String url, Object[] args, Context context) {
        super();
        this.url = url;
        // Replaces the 11-slot array made by the field initializer with the caller's array, which
        // is passed on unchanged to recordCount.
        this.args = args;
        this.context = context;
    }

    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    public final void run() {
        L.i("AdsMOGO SDK", "splash url: " + url);
        BasicHttpParams httpParameters = new BasicHttpParams();
        // Connecting and waiting for data are each capped at 30 * 1000 = 30000 ms, so a stalled
        // server ends the run with an IOException, which is then counted.
        HttpConnectionParams.setConnectionTimeout(httpParameters, 30 * 1000);
        HttpConnectionParams.setSoTimeout(httpParameters, 30 * 1000);
        HttpClient httpclient = new DefaultHttpClient(httpParameters);
        HttpGet httpget = new HttpGet(url);
        try {
            HttpResponse resp = httpclient.execute(httpget);
            L.i("AdsMOGO SDK", "splash Code:" + resp.getStatusLine().getStatusCode());
            // Only exactly 200 counts as success. Any other code, 204 included, is recorded like
            // an error.
            if (resp.getStatusLine().getStatusCode() != 200) {
                KaoyangoSplashCore.recordCount(args, context);
            }
        } catch (ClientProtocolException e) {
            KaoyangoSplashCore.recordCount(args, context);
            L.e("AdsMOGO SDK", "splash exmetUrlRunnable" +e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            KaoyangoSplashCore.recordCount(args, context);
            L.e("AdsMOGO SDK", "splash exmetUrlRunnable" + e.getMessage());
            e.printStackTrace();
        } finally {
            // Runs on every path, so the connections of this per-run client are released even
            // after a failure.
            httpclient.getConnectionManager().shutdown();
        }
    }
}

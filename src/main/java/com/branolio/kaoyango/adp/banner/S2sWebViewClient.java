/*
 * Decides when a server-to-server banner page has finished loading, then reports success to its
 * adapter and starts impression reporting. If the adapter expects no script images (jsImageCount
 * <= 0), success is reported when the page finishes. Otherwise the page reports each image through
 * callback URLs built from adapter.urlFormat, and the client counts loads in
 * adapter.loadedImageCount until it reaches jsImageCount. Any other navigation is passed to
 * adapter.handleClickUrl. Both counters live on the adapter, so this client and the adapter read
 * and change the same state.
 */
package com.branolio.kaoyango.adp.banner;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.branolio.kaoyango.util.L;

import java.util.ArrayList;

final class S2sWebViewClient extends WebViewClient {
 
		S2sWebViewClient(KaoyangoItlAdapter adapter) {
			super();
			this.adapter = adapter;
		}

		/**
		 * Adapter whose counters, URL template and ad data drive every decision here.
		 */
		private KaoyangoItlAdapter adapter;
 
	    @Override
	    public final void onPageFinished(WebView view, String url) {
	    	// With image callbacks expected, success comes from shouldOverrideUrlLoading instead,
	    	// so the page-finished event is ignored.
	    	if(adapter.jsImageCount <= 0){
	    		L.d("AdsMOGO SDK", "s2s succeed");
	    		adapter.sendSucceed();
		        // Impressions are reported only when the ad data carries a tracking list.
		        if(adapter.adData.getImp_url() != null){
		        	ArrayList<String> url_tracking = adapter.adData.getImp_url();
					ImpressionReporter imp = 
						new ImpressionReporter(
								url_tracking);
					imp.start();
		        }
	    	}
	    }

	    @Override
	    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
	        // Callback URLs built from the format template report image loading; any other URL is handed to the adapter
	        if (url.startsWith(String.format(adapter.urlFormat, "adsmogo", "www", "adsmogo"))) {
	        	// A callback URL that arrives when no images are expected is only logged, and no
	        	// result is sent.
	        	if (adapter.jsImageCount > 0){
	        		if(url.equals(String.format(adapter.urlFormat, "adsmogo", "www", "adsmogo")+"?action=load")){
	        			adapter.loadedImageCount++;
	        			// Example: with jsImageCount 3, the third load callback raises
	        			// loadedImageCount to 3, which reaches 3 and triggers success and
	        			// impression reporting.
	        			if (adapter.loadedImageCount >= adapter.jsImageCount){
	        				L.d("AdsMOGO SDK", "s2s succeed");
	        				adapter.sendSucceed();
	        		        if(adapter.adData.getImp_url() != null){
	        		        	ArrayList<String> url_tracking = adapter.adData.getImp_url();
	        					ImpressionReporter imp = 
	        						new ImpressionReporter(
	        								url_tracking);
	        					imp.start();
	        		        }
	        			}
	        		}
	        		else if(url.equals(String.format(adapter.urlFormat, "adsmogo", "www", "adsmogo")+"?action=error")){
        				L.e("AdsMOGO SDK", "s2s img err");
        				// One failed image fails the whole ad, whatever the earlier loads were.
        				adapter.sendResult(false);
        			}
	        		else{
	        			L.e("AdsMOGO SDK", "nonsupport url:"+url);
	        		}
	        	}
	        	else{
	        		L.e("AdsMOGO SDK", "s2s shouldOverrideUrlLoading err:adsmogoJs<=0");
	        	}
	        }
	        else {
	        	adapter.handleClickUrl(url);
	        }
	        // Returning true keeps the WebView from navigating to any URL itself, both callbacks
	        // and clicks.
	        return true;
	    }

	}

/*
 * Runnable posted to a Handler so that the adapter's ready dispatch runs on that handler's thread.
 */
package com.branolio.kaoyango.adp;

final class ReadyTask implements Runnable{
	
	private KaoyangoInterstitialCustomEventPlatformAdapter adapter;
	
	ReadyTask(KaoyangoInterstitialCustomEventPlatformAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		this.adapter.dispatchReady();
	}

}

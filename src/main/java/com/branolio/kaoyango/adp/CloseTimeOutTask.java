/*
 * Timer task for the close timeout: when it fires it cancels the adapter's close Timer, then
 * reports the interstitial as closed through the adapter.
 */
package com.branolio.kaoyango.adp;

import com.branolio.kaoyango.util.L;

import java.util.TimerTask;

final class CloseTimeOutTask extends TimerTask {
	
	private KaoyangoInterstitialCustomEventPlatformAdapter adapter;
	
	CloseTimeOutTask(KaoyangoInterstitialCustomEventPlatformAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public final void run() {
		L.d("Mediation SDK","KaoyangoInterstitialCustomEventPlatform colseedTimeOut");
		this.adapter.cancelCloseTimer();
		this.adapter.dispatchClosed();
	}

}

/*
 * Timer task that, when fired, calls the adapter's requestTimeOut on the Timer thread.
 */
package com.branolio.kaoyango.adp;

import java.util.TimerTask;

final class RequestTimeOutTask extends TimerTask {
	
	private KaoyangoAdapter adapter;
	
	RequestTimeOutTask(KaoyangoAdapter adapter){
		this.adapter = adapter;
	}
	

	@Override
	public final void run() {
		this.adapter.requestTimeOut();
	}

}

/*
 * The final onReceive queues a ReceiverTask on TaskExecutor, then synchronously passes the intent
 * to IntentHandler with the subclass's message source. If queuing throws, handleIntent is skipped
 * and the error is swallowed.
 */
package org.android.agoo.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class BaseAgooReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {
		try {
			org.android.agoo.client.TaskExecutor.execute(new ReceiverTask(this, context, intent));
			IntentHandler.handleIntent(context, intent, getMessageSource(context));
		} catch (Throwable e) {
			
		}
	}
	
	protected static void prepare() {
	}

	protected abstract String getMessageSource(Context context);
}

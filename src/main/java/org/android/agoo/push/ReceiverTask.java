/*
 * run only calls BaseAgooReceiver.prepare on the executor thread and swallows any Throwable; the
 * stored receiver, context and intent are not read by run.
 */
package org.android.agoo.push;

import android.content.Context;
import android.content.Intent;

final class ReceiverTask implements Runnable {

    private BaseAgooReceiver receiver;

    private Context context;

    private Intent intent;

    ReceiverTask(BaseAgooReceiver receiver, Context context, Intent intent) {
        this.receiver = receiver;
        this.context = context;
        this.intent = intent;
    }

    public final void run() {
        try {
            BaseAgooReceiver.prepare();
        } catch (Throwable e) {
        }
    }

}

/*
 * The connection unbinds itself through the task's context as soon as the service connects, so
 * each binding is released right after it is established; disconnect events are ignored.
 */
package org.android.agoo.push;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class UnbindConnection implements ServiceConnection {

    private BindServiceTask task;

    UnbindConnection(BindServiceTask task) {
        this.task = task;
    }

    public final void onServiceConnected(ComponentName name, IBinder service) {
        try {
            task.context.unbindService(this);
        } catch (Throwable e) {
        }
    }

    public final void onServiceDisconnected(ComponentName name) {

    }

}

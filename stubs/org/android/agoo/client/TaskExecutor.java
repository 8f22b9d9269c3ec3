/* Stand-in for the push SDK's background executor, which BaseAgooReceiver hands its tasks to. */
package org.android.agoo.client;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the given tasks in turn on one daemon thread. */
public final class TaskExecutor {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "agoo-receiver");
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}

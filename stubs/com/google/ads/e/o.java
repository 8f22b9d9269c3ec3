/* Stand-in for an obfuscated background executor of the push SDK, under the alias BaseAgooReceiver calls (com.google.ads.e.o). */
package com.google.ads.e;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the given tasks in turn on one daemon thread. */
public final class o {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "agoo-receiver");
        thread.setDaemon(true);
        return thread;
    });

    private o() {
    }

    public static void a(Runnable task) {
        EXECUTOR.execute(task);
    }
}

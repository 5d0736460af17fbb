/*
 * Fixed-size pool whose core and maximum sizes are equal, with an unbounded queue, so extra tasks
 * wait instead of adding threads; on a four-core device create() builds five threads.
 */
package io.fabric.sdk.android.services.concurrency;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The thread pool kits initialize on: one thread per processor plus one; idle threads end after a
 * second.
 */
public class KitThreadPoolExecutor extends ThreadPoolExecutor {

    KitThreadPoolExecutor(int threads) {
        super(threads, threads, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        allowCoreThreadTimeOut(true);
    }

    public static KitThreadPoolExecutor create() {
        return new KitThreadPoolExecutor(Runtime.getRuntime().availableProcessors() + 1);
    }
}

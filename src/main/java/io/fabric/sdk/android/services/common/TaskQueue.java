/*
 * Wraps each task in a PriorityRunnableAdapter and hands it to one private single-thread executor,
 * so tasks run one at a time in submission order.
 */
package io.fabric.sdk.android.services.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks one after another on a background thread, at background priority.
 */
class TaskQueue {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    void execute(Runnable task) {
        this.executor.execute(new PriorityRunnableAdapter(this, task));
    }
}

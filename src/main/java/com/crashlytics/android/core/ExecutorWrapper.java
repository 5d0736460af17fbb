/*
 * Each execute call wraps the task in a PendingTaskRunner built with this wrapper and hands it to
 * the ExecutorService.
 */
package com.crashlytics.android.core;

import java.util.concurrent.ExecutorService;

/**
 * Runs pending tasks on the executor it wraps.
 */
class ExecutorWrapper
{
    private final ExecutorService executorService;
    
    ExecutorWrapper(final ExecutorService executorService) {
        this.executorService = executorService;
    }
    
    void execute(final PendingTask task) {
        this.executorService.execute(new PendingTaskRunner(this, task));
    }
}

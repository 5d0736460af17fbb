/*
 * Adapts a PendingTask to Runnable so an executor can run it; run only calls the task's execute.
 */
package com.crashlytics.android.core;

class PendingTaskRunner implements Runnable
{
    final ExecutorWrapper owner;
    final PendingTask task;
    
    PendingTaskRunner(final ExecutorWrapper owner, final PendingTask task) {
        this.owner = owner;
        this.task = task;
    }
    
    @Override
    public void run() {
        this.task.execute();
    }
}

/*
 * Wraps a plain Runnable so that it runs at background priority through PriorityRunnable, and
 * keeps a reference to the TaskQueue it came from.
 */
package io.fabric.sdk.android.services.common;

class PriorityRunnableAdapter extends PriorityRunnable {
    final Runnable delegate;
    final TaskQueue owner;

    PriorityRunnableAdapter(TaskQueue owner, Runnable delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void runInBackground() {
        this.delegate.run();
    }
}

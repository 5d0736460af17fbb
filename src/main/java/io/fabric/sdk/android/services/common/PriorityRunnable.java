/*
 * Runs subclass work after lowering the current thread to background priority, and run is final so
 * that this step cannot be skipped.
 */
package io.fabric.sdk.android.services.common;

import android.os.Process;

public abstract class PriorityRunnable implements Runnable {
    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        runInBackground();
    }

    protected abstract void runInBackground();
}

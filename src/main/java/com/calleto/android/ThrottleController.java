/*
 * A main-thread ticker shared by the whole process. Adding a task when stopped posts the shared
 * runnable on the main looper. Removing the last task sets stopped and removes pending posts of
 * that runnable. onScheduled stamps the time and offers it to every task, and each task decides
 * through runIfDue whether it is due.
 */
package com.calleto.android;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs the added ThrottledTasks on the main thread, about every interval milliseconds, while at
 * least one task is added. Each task still keeps to its own interval (ThrottledTask.runIfDue).
 */
public class ThrottleController {

    private static ThrottleController instance;

    final Handler handler = new Handler(Looper.getMainLooper());
    final long interval = 16;
    final Runnable task = new ScheduleRunnable(this);
    private final CopyOnWriteArrayList<ThrottledTask> tasks = new CopyOnWriteArrayList<>();
    boolean stopped = true;
    long lastRunTime;

    public static synchronized ThrottleController getInstance() {
        if (instance == null) {
            instance = new ThrottleController();
        }
        return instance;
    }

    public void add(ThrottledTask throttledTask) {
        // addIfAbsent keeps one entry per task, so adding the same task twice has no effect.
        tasks.addIfAbsent(throttledTask);
        // The runnable is posted only on the change from stopped to running, so it is never queued
        // twice by add.
        if (stopped) {
            stopped = false;
            handler.post(task);
        }
    }

    public void remove(ThrottledTask throttledTask) {
        tasks.remove(throttledTask);
        if (tasks.isEmpty()) {
            stopped = true;
            handler.removeCallbacks(task);
        }
    }

    void onScheduled() {
        lastRunTime = System.currentTimeMillis();
        // Iteration runs over a snapshot of the list, so a task may remove itself or others inside
        // onTick without breaking the loop.
        for (ThrottledTask throttledTask : tasks) {
            throttledTask.runIfDue(lastRunTime);
        }
    }
}

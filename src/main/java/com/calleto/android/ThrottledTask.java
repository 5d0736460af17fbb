/*
 * Keeps a time of last run per task and gates onTick on the elapsed time. Since lastRunTime starts
 * at 0, the first call with a current clock time always runs.
 */
package com.calleto.android;

/**
 * A task that ThrottleController runs at most once per interval (milliseconds).
 */
public abstract class ThrottledTask {

    private final long interval;

    private long lastRunTime;

    public ThrottledTask(long interval) {
        this.interval = interval;
    }

    public long getInterval() {
        return interval;
    }

    /**
     * Calls onTick when at least the interval has passed since this task last ran.
     */
    public final void runIfDue(long now) {
        // For example, with an interval of 100, a last run at 1000 and now at 1050, the task is
        // skipped; at 1100 it runs and the stamp becomes 1100.
        if (now - lastRunTime >= interval) {
            lastRunTime = now;
            onTick();
        }
    }

    public abstract void onTick();
}

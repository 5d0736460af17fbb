/*
 * An hourly task that drops its own pending posts, sends the daily event when InstallTracker says
 * it is due, then posts itself again.
 */
package unnamed;

import com.calleto.android.InstallTracker;

class DailyActiveCheck implements Runnable {
    final DailyActiveReporter host;

    DailyActiveCheck(DailyActiveReporter helper) {
        host = helper;
    }

    @Override
    public void run() {
        host.handler.removeCallbacks(this);
        if (InstallTracker.check(host.store.getLastTime(), System.currentTimeMillis()).isDue()) {
            host.performTask();
        }
        host.scheduleNext();
    }
}

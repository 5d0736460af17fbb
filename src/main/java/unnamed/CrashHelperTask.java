package unnamed;

import com.calleto.android.InstallTracker;

class CrashHelperTask implements Runnable {
    final CrashHelper host;

    CrashHelperTask(CrashHelper helper) {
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

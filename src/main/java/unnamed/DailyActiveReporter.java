/*
 * The constructor posts DailyActiveCheck to the main looper at once. Each run may call
 * performTask, then calls scheduleNext, which posts the check again one hour later, so it repeats
 * as long as the process lives.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Sends one "daily_active" event a day while the main process runs: DailyActiveCheck checks once
 * an hour whether the last one is due again.
 */
public class DailyActiveReporter {
    private static final long CHECK_INTERVAL = 3600000L;

    final Handler handler = new Handler(Looper.getMainLooper());
    final StorageHelper store;
    private final DailyActiveCheck task = new DailyActiveCheck(this);

    public static boolean isSupported(Context context) {
        return PermissionUtil.isMainProcess(context);
    }

    public DailyActiveReporter(AppEnvironment env) {
        store = env.getStorage();
        handler.post(task);
    }

    void performTask() {
        // The time is stored before the event is sent, so the next due check measures from this
        // attempt.
        store.setLastTime(System.currentTimeMillis());
        EventQueue.getInstance().newEvent("daily_active").send();
    }

    void scheduleNext() {
        handler.postDelayed(task, CHECK_INTERVAL);
    }
}

/*
 * Background work goes to a single-thread executor, so tasks run one at a time in submission
 * order. Main-thread work is always posted, never run inline, even when called from the main
 * thread. execute and runOnMainThread are plain aliases.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on one shared background thread or posts it to the main thread.
 */
public class ThreadUtils {

    private static final ExecutorService background = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void runOnBackground(Runnable runnable) {
        background.execute(runnable);
    }

    public static void execute(Runnable runnable) {
        runOnBackground(runnable);
    }

    public static void runOnMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        runOnMain(runnable);
    }
}

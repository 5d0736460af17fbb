package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.SystemClock;

/**
 * Utilities for measuring elapsed time.
 */
public final class TimeUtils {

    /**
     * Factor converting values of {@link #nanoTime()} to milliseconds.
     */
    private static final double NANOS_TO_MILLIS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
            ? 1 / Math.pow(10, 6) : 1.0;

    /**
     * Returns the elapsed real-time in nanoseconds, including sleep time, where
     * available; on older devices returns the wall-clock time in milliseconds.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static long nanoTime() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return SystemClock.elapsedRealtimeNanos();
        }

        return System.currentTimeMillis();
    }

    /**
     * Returns the number of milliseconds elapsed since {@code last}.
     *
     * @param last a value previously obtained from {@link #nanoTime()}
     * @return the number of elapsed milliseconds
     */
    public static double elapsedMillis(long last) {
        return (nanoTime() - last) * NANOS_TO_MILLIS;
    }

}

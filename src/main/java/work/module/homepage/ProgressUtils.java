/*
 * Static helpers: a test-mode switch that needs debug logging, and an integer percentage.
 */
package work.module.homepage;

import com.calleto.android.DebugFlags;
import com.calleto.android.DebugLog;

public class ProgressUtils {
    public static boolean isTestMode() {
        return DebugLog.isDebug() && DebugFlags.isEnabled("timetest");
    }

    /**
     * Uses float division and then truncates toward zero, so percent(1, 3) gives 33 and percent(2,
     * 3) gives 66. A zero total gives Integer.MAX_VALUE for a positive now and 0 for a zero now.
     */
    public static int percent(int now, int total) {
        return (int) (((float) now / total) * 100);
    }
}

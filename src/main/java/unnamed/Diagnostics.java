/*
 * Sends each message to DebugLog under the fixed tag Diagnostics.
 */
package unnamed;

import com.calleto.android.DebugLog;

/**
 * Debug notes of the ad rules.
 */
public class Diagnostics {
    public static void log(String message) {
        DebugLog.log("Diagnostics", message);
    }
}

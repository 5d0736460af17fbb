/*
 * A single global flag, read from DebugLog when the class loads and changeable afterwards.
 */
package unnamed;

import com.calleto.android.DebugLog;

/**
 * Whether the support code logs what it does.
 */
public class AppConfig {
    public static boolean debug = DebugLog.isDebug();
}

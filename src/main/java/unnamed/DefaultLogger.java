/*
 * Logs to Logcat under one tag: info always, and debug only after setDebugEnabled(true).
 */
package unnamed;

import android.util.Log;

/**
 * Writes to the Android log; debug messages only once debugging is switched on.
 */
public class DefaultLogger implements Logger {
    private static final String TAG = "LogFacade";
    /**
     * Volatile, so a switch made on one thread is seen by debug calls on others.
     */
    private volatile boolean debugEnabled;

    @Override
    public void debug(String message) {
        if (debugEnabled) {
            Log.d(TAG, message);
        }
    }

    @Override
    public void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    @Override
    public void info(String message) {
        Log.i(TAG, message);
    }
}

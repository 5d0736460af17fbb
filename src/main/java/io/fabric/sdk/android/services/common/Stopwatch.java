/*
 * Measures the time between start and stop and logs it at verbose level. When verbose logging is
 * off for the tag, both calls do nothing.
 */
package io.fabric.sdk.android.services.common;

import android.os.SystemClock;
import android.util.Log;

public class Stopwatch {
    private long elapsedTime;
    private final boolean disabled;
    private final String logTag;
    private final String message;
    private long startTime;

    public Stopwatch(String message, String logTag) {
        this.message = message;
        this.logTag = logTag;
        // Checked only here, so later log-level changes are ignored.
        this.disabled = !Log.isLoggable(logTag, Log.VERBOSE);
    }

    public synchronized void start() {
        if (!this.disabled) {
            // Uses elapsed realtime, which is unaffected by wall-clock changes.
            this.startTime = SystemClock.elapsedRealtime();
            this.elapsedTime = 0;
        }
    }

    public synchronized void stop() {
        // A stored nonzero duration makes repeated stops do nothing until start resets it.
        if (!this.disabled && this.elapsedTime == 0) {
            this.elapsedTime = SystemClock.elapsedRealtime() - this.startTime;
            log();
        }
    }

    private void log() {
        Log.v(this.logTag, this.message + ": " + this.elapsedTime + "ms");
    }
}

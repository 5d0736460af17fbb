package com.calleto.android;

import android.util.Log;

/**
 * Named debug switches, each on while its tag is loggable at DEBUG
 * (adb shell setprop log.tag.timetest DEBUG).
 */
public class DebugFlags {

    public static boolean isEnabled(String name) {
        return Log.isLoggable(name, Log.DEBUG);
    }
}

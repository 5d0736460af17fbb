package com.calleto.android;

import android.util.Log;

/**
 * The app's debug log. It writes only while the "DebugLog" tag is loggable at DEBUG
 * (adb shell setprop log.tag.DebugLog DEBUG), which callers check first through isEnabled().
 */
public class DebugLog {

    private static final String TAG = "DebugLog";

    public static boolean isEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static boolean isDebug() {
        return isEnabled();
    }

    private static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            if (builder.length() > 0) builder.append(' ');
            builder.append(part);
        }
        return builder.toString();
    }

    public static void log(String tag, Object... parts) {
        if (isEnabled()) Log.d(tag, join(parts));
    }

    public static void logEvent(String tag, Object... parts) {
        log(tag, parts);
    }

    public static void logParts(String tag, Object... parts) {
        log(tag, parts);
    }

    public static void print(String tag, Object... parts) {
        log(tag, parts);
    }

    public static void d(String tag, Object... parts) {
        log(tag, parts);
    }

    public static void debug(String tag, Object... parts) {
        log(tag, parts);
    }

    public static void v(String tag, Object... parts) {
        if (isEnabled()) Log.v(tag, join(parts));
    }

    public static void i(String tag, Object... parts) {
        if (isEnabled()) Log.i(tag, join(parts));
    }

    public static void info(String tag, Object... parts) {
        i(tag, parts);
    }

    public static void w(String tag, Object... parts) {
        if (isEnabled()) Log.w(tag, join(parts));
    }

    public static void e(String tag, Object... parts) {
        if (isEnabled()) Log.e(tag, join(parts));
    }

    public static void error(String tag, String message, Throwable throwable) {
        if (isEnabled()) Log.e(tag, message, throwable);
    }

    public static void error(String tag, Throwable throwable) {
        if (isEnabled()) Log.e(tag, "", throwable);
    }
}

package com.calleto.android;

/**
 * Writes a tag and its message to the debug log.
 */
public class Dispatcher {

    public static void dispatch(String tag, String message) {
        DebugLog.log(tag, message);
    }
}

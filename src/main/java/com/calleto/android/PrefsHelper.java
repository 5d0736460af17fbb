/*
 * A process-wide singleton around the "ad_sdk" preferences file, giving int and boolean reads and
 * int writes. The file is opened through the application context on the first getInstance call,
 * and every later call returns that same instance.
 */
package com.calleto.android;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad SDK's stored values (counts and flags), in its own preferences file.
 */
public class PrefsHelper {
    private static PrefsHelper instance;
    private final SharedPreferences prefs;

    private PrefsHelper(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("ad_sdk", Context.MODE_PRIVATE);
    }

    public static synchronized PrefsHelper getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used; later contexts are ignored.
            instance = new PrefsHelper(context);
        }
        return instance;
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        // apply() updates the in-memory value at once, so a getInt right after returns the new
        // value.
        prefs.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }
}

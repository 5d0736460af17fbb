/*
 * A process-wide singleton over the default SharedPreferences, opened through the application
 * context on the first getInstance call. It offers int reads and int writes.
 */
package com.calleto.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default preferences, one instance for the process.
 */
public class SharedPrefs {

    private static SharedPrefs instance;

    private final SharedPreferences prefs;

    private SharedPrefs(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * Synchronized so that two threads calling at the same time still share a single instance.
     * Only the first caller's context is used.
     */
    public static synchronized SharedPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPrefs(context);
        }
        return instance;
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        // apply() makes the new value readable at once and writes the file in the background.
        prefs.edit().putInt(key, value).apply();
    }
}

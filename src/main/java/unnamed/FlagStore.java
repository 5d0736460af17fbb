/*
 * Keeps flags in the app's private analytics_flags preferences, fetched through the application
 * context on each call; writes use apply, so a new value is readable at once while the save to
 * disk happens in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import work.module.base.BaseMainApp;

/**
 * Lasting true/false flags, such as which one-time events were already sent.
 */
public class FlagStore {

    private static SharedPreferences prefs() {
        return BaseMainApp.getAppContext().getSharedPreferences("analytics_flags", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean isSet(String key) {
        return prefs().getBoolean(key, false);
    }
}

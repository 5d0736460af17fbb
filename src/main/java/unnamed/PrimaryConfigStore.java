/*
 * Reads each setting from the SharedPreferences that env gives, fetching them anew on every call,
 * and falls back to a fixed default when a key is absent.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * The SDK's settings as the environment's preferences hold them, under the same keys as the
 * manifest meta-data that AppMetadataConfig reads. ConfigManager asks it first.
 */
public class PrimaryConfigStore implements StatsConfig {
    final AppEnvironment env;

    PrimaryConfigStore(AppEnvironment env) {
        this.env = env;
    }

    private SharedPreferences prefs() {
        return env.getPreferences();
    }

    @Override
    public int getAttributeInt(String key, int defaultValue) {
        try {
            // A value stored under key with a type other than int makes getInt throw
            // ClassCastException, and that case also yields defaultValue.
            return prefs().getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    @Override
    public String getUploadUrl() {
        // Null when no url is stored, so callers must handle a missing value.
        return prefs().getString("url", null);
    }

    @Override
    public String getDbProcessName() {
        return prefs().getString("up_db_data_process", null);
    }

    @Override
    public boolean isAppTimerOpen() {
        // An unset key reads as true, so the timer stays open until a stored false turns it off.
        return prefs().getBoolean("app_timer_open", true);
    }
}

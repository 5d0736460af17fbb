package unnamed;

import android.content.SharedPreferences;

/**
 * The SDK's settings as the environment's preferences hold them, under the same keys as the
 * manifest meta-data that AppMetadataConfig reads. ConfigManager asks it first.
 */
public class PrimaryConfigStore implements TrackInfo {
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
            return prefs().getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    @Override
    public String getTitle() {
        return prefs().getString("url", null);
    }

    @Override
    public String getLabel() {
        return prefs().getString("up_db_data_process", null);
    }

    @Override
    public boolean isValid() {
        return prefs().getBoolean("app_timer_open", true);
    }
}

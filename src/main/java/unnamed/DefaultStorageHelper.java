/*
 * Reads and writes A/B group values and the last daily-event time in the SharedPreferences that
 * AppEnvironment supplies. Writes use apply, so they reach disk asynchronously.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Random;

/**
 * Keeps the SDK's values in its own preferences.
 */
public class DefaultStorageHelper implements StorageHelper {

    private final SharedPreferences preferences;

    public DefaultStorageHelper(AppEnvironment env) {
        this.preferences = env.getPreferences();
    }

    @Override
    public SharedPreferences getPreferences() {
        return preferences;
    }

    @Override
    public int getAbTestGroup() {
        // Returns -1 while no abtest_group is stored; this class never writes that key.
        return preferences.getInt("abtest_group", -1);
    }

    /**
     * Drawn once and kept.
     */
    @Override
    public int getAbGroup() {
        int group = preferences.getInt("client_ab", -1);
        if (group == -1) {
            // Draws a value from 0 to 99 and saves it, so later calls return the same group. -1
            // stands for none stored.
            group = new Random().nextInt(100);
            preferences.edit().putInt("client_ab", group).apply();
        }
        return group;
    }

    @Override
    public long getLastTime() {
        return preferences.getLong("last_daily_time", 0);
    }

    @Override
    public void setLastTime(long time) {
        preferences.edit().putLong("last_daily_time", time).apply();
    }
}

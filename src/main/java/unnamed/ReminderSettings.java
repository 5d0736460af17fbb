/*
 * Keeps reminder, voice and unlock settings in the inherited prefs store behind one lazily created
 * instance. The private constructor runs loadPrefs once: it caches the last alive time, the first
 * install version and the TTS flag, and reads the current version code. The rest of the getters
 * and setters go straight to prefs on every call, so none of their values are cached here.
 */
package unnamed;

import work.module.base.BaseMainApp;
import work.module.utls.VersionUtils;

public class ReminderSettings extends BaseSettings {
    private static ReminderSettings instance;

    public static ReminderSettings getInstance() {
        if (instance == null) {
            instance = new ReminderSettings();
        }
        return instance;
    }

    private ReminderSettings() {
        loadPrefs();
    }

    private long lastAliveTime = 0L; // key_last_alive_time
    private int firstInstallVersion = 0; // key_first_install_versioncode
    private int currentVersionCode;

    private boolean ttsEnabled; // key_key_tts_on_off

    private void loadPrefs() {
        lastAliveTime = prefs.getLong(" key_last_alive_time", 0L);

        firstInstallVersion = prefs.getInt(" key_first_install_versioncode", 0);
        currentVersionCode = VersionUtils.getVersionCode(BaseMainApp.getContext());
        // A stored 0 means no version was recorded yet, so the current code is saved and
        // hasVersionChanged is false on the first run. Installed at 12 and later run at 15, the
        // stored 12 stays and hasVersionChanged returns true.
        if (firstInstallVersion == 0) {
            firstInstallVersion = currentVersionCode;
            prefs.putInt(" key_first_install_versioncode", firstInstallVersion);
        }

        // With nothing stored, TTS defaults to on.
        ttsEnabled = prefs.getBoolean(" key_key_tts_on_off", true);
        refreshTtsState();
    }

    public boolean hasVersionChanged() {
        return firstInstallVersion != currentVersionCode;
    }

    public int getFirstInstallVersion() {
        return firstInstallVersion;
    }

    public boolean isTtsOn() {
        return ttsEnabled;
    }

    public void setTtsOn(boolean ttsOn) {
        // Setting the value it already has does nothing: no write and no refreshTtsState call.
        if (ttsEnabled != ttsOn) {
            ttsEnabled = ttsOn;
            prefs.putBoolean(" key_key_tts_on_off", ttsOn);
            refreshTtsState();
        }
    }

    public boolean isItemUnlocked(int index) {
        // Each index gets its own key, for example index 3 uses key_unlock_item_flag3; an index
        // never unlocked reads as false.
        String key = "key_unlock_item_flag" + index;
        return prefs.getBoolean(key, false);
    }

    public void unlockItem(int index) {
        String key = "key_unlock_item_flag" + index;
        prefs.putBoolean(key, true);
    }

    public long getReminderLastShowTime() {
        return prefs.getLong("key_reminder_dialog_last_show_time", 0L);
    }

    public void setReminderLastShowTime(long time) {
        prefs.putLong("key_reminder_dialog_last_show_time", time);
    }

    public int getReminderShowCount() {
        return prefs.getInt("key_reminder_dialog_show_count", 0);
    }

    public void setReminderShowCount(int count) {
        prefs.putInt("key_reminder_dialog_show_count", count);
    }

    public boolean isNewReminderSet() {
        return prefs.getBoolean("key_is_set_new_reminder", false);
    }

    public void setNewReminderSet(boolean set) {
        prefs.putBoolean("key_is_set_new_reminder", set);
    }

    public void setSubsBannerLastShowTime(long time) {
        prefs.putLong("key_subs_banner_last_show_time", time);
    }

    public boolean isGpInfoStatistic() {
        return prefs.getBoolean("key_is_statistic_gp_info", false);
    }

    public void markGpInfoStatistic() {
        prefs.putBoolean("key_is_statistic_gp_info", true);
    }
}

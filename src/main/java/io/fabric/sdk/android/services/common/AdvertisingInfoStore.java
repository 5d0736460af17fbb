/*
 * Reads and writes one advertising id and its limit-tracking flag in a private preferences file.
 */
package io.fabric.sdk.android.services.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the advertising info in preferences; null when none is stored.
 */
class AdvertisingInfoStore {
    private static final String ID_KEY = "advertising_id";
    private static final String LIMIT_KEY = "limit_ad_tracking_enabled";
    private final SharedPreferences preferences;

    AdvertisingInfoStore(Context context) {
        this.preferences = context.getSharedPreferences("io.fabric.advertising_info", Context.MODE_PRIVATE);
    }

    AdvertisingInfo getStoredAdvertisingInfo() {
        String id = this.preferences.getString(ID_KEY, null);
        // The flag is read only when an id exists, and it defaults to false when missing.
        return id == null ? null : new AdvertisingInfo(id, this.preferences.getBoolean(LIMIT_KEY, false));
    }

    void saveAdvertisingInfo(AdvertisingInfo info) {
        SharedPreferences.Editor editor = this.preferences.edit();
        if (info == null) {
            // Saving null removes both keys, so a later read returns null.
            editor.remove(ID_KEY).remove(LIMIT_KEY);
        } else {
            editor.putString(ID_KEY, info.advertisingId).putBoolean(LIMIT_KEY, info.limitAdTrackingEnabled);
        }
        // apply updates the in-memory values at once and writes the file in the background,
        // without reporting failures.
        editor.apply();
    }
}

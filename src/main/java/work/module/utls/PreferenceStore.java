/*
 * Wraps the app's default SharedPreferences with boolean and int getters and setters. Each
 * accessor can qualify the key with a name joined by an underscore, so one base key holds separate
 * values per name. The two-argument overloads pass a null name and use the bare key. Every put
 * writes through a single editor created in the constructor and commits synchronously.
 */
package work.module.utls;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 提供SharePreferenceStore的操作
 */
public class PreferenceStore {

    private SharedPreferences prefs;
    /**
     * Reused for every put, and each put commits at once, so no edits are left pending between
     * calls.
     */
    private SharedPreferences.Editor editor;

    public PreferenceStore(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        editor = prefs.edit();
    }

    public boolean getBoolean(final String key,
                              final String name,
                              final boolean defValue) {
        String newKey = key;
        if (!StringUtils.isEmpty(name)) {
            // For example, key "seen" with name "intro" becomes "seen_intro", while a null or
            // empty name keeps "seen".
            newKey += "_" + name;
        }
        return prefs.getBoolean(newKey, defValue);
    }

    public boolean getBoolean(final String key, final boolean defValue) {
        return getBoolean(key, null, defValue);
    }

    public void putBoolean(final String key, final String name, final boolean value) {
        String newKey = key;
        if (!StringUtils.isEmpty(name)) {
            newKey += "_" + name;
        }
        editor.putBoolean(newKey, value);
        editor.commit();
    }

    public void putBoolean(final String key, final boolean value) {
        putBoolean(key, null, value);
    }


    public int getInt(final String key,
                      final String name,
                      final int defValue) {
        String newKey = key;
        if (!StringUtils.isEmpty(name)) {
            newKey += "_" + name;
        }
        return prefs.getInt(newKey, defValue);
    }

    public int getInt(final String key, final int defValue) {
        return getInt(key, null, defValue);
    }

    public void putInt(final String key, final String name, final int value) {
        String newKey = key;
        if (!StringUtils.isEmpty(name)) {
            newKey += "_" + name;
        }
        editor.putInt(newKey, value);
        editor.commit();
    }

    public void putInt(final String key, final int value) {
        putInt(key, null, value);
    }


}

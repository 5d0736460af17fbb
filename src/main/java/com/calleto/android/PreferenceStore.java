/*
 * Wraps one SharedPreferences file and a single Editor created in the constructor, and offers
 * typed getters and setters. The plain put methods apply asynchronously and the Commit variants
 * write synchronously. The three-argument puts with apply false leave the change staged in the
 * shared editor until a later apply, commit or clear.
 */
package com.calleto.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * 统一的 SharedPreferences 存储工具
 */
public class PreferenceStore {

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public PreferenceStore(Context context, String storeName) {
        // The name "system_sp" selects the app's default preferences file instead of a private
        // file by that name.
        if (TextUtils.equals(storeName, "system_sp")) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        } else {
            prefs = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
        }
        // One editor is reused for every write, so changes staged by different calls are flushed
        // together by whichever apply or commit comes next.
        editor = prefs.edit();
    }

    public void putBoolean(String key, boolean value) {
        putBoolean(key, value, true);
    }

    public void putBooleanCommit(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * With apply false, getters still return the old value. For example, putInt("n", 5, false)
     * followed by getInt("n", 0) gives 0 until apply() runs.
     */
    public void putBoolean(String key, boolean value, boolean apply) {
        editor.putBoolean(key, value);
        if (apply) {
            apply();
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putString(String key, String value) {
        putString(key, value, true);
    }

    public void putStringCommit(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public void putString(String key, String value, boolean apply) {
        editor.putString(key, value);
        if (apply) {
            apply();
        }
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putInt(String key, int value) {
        putInt(key, value, true);
    }

    public void putIntCommit(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void putInt(String key, int value, boolean apply) {
        editor.putInt(key, value);
        if (apply) {
            apply();
        }
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putLong(String key, long value) {
        putLong(key, value, true);
    }

    public void putLongCommit(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public void putLong(String key, long value, boolean apply) {
        editor.putLong(key, value);
        if (apply) {
            apply();
        }
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    /**
     * Any puts staged with apply false are committed along with the clear. Android performs the
     * clear first, so those staged values survive it.
     */
    public void clear() {
        editor.clear();
        editor.commit();
    }

    public void apply() {
        editor.apply();
    }
}

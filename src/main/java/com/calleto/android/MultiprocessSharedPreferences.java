/*
 * Reads go straight to a private preferences file opened through the application context. Writes
 * go through a BroadcastEditor that records each key touched and, after apply or commit, sends one
 * broadcast restricted to this package with the file's name and those keys. Registering the first
 * listener also registers a MultiprocessReceiver for ACTION_CHANGED, and removing the last one
 * unregisters it. The synchronized register and unregister methods share the listener map and the
 * receiver field.
 */
package com.calleto.android;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * SharedPreferences shared by the app's processes: every apply or commit broadcasts the changed
 * keys, and MultiprocessReceiver hands them to the listeners registered in each process.
 */
public class MultiprocessSharedPreferences implements SharedPreferences {

    /**
     * The receiver's IntentFilter and the broadcasts sent by notifyChanged both use this action,
     * so the two must stay identical.
     */
    static final String ACTION_CHANGED = "com.calleto.android.MULTIPROCESS_PREFS_CHANGED";

    final String name;
    /**
     * The listeners are the keys and are held weakly, so a listener that nothing else references
     * can be collected. Every value is this, so only the key set matters.
     */
    final Map<OnSharedPreferenceChangeListener, Object> listeners = new WeakHashMap<>();
    private final Context context;
    private final SharedPreferences prefs;
    /**
     * Null while no listener is registered; it is read and written only inside the synchronized
     * register and unregister methods.
     */
    private MultiprocessReceiver receiver;

    public MultiprocessSharedPreferences(Context context, String name) {
        // An application context is kept, so the prefs file and the receiver registration never
        // hold on to an Activity passed in.
        this.context = context.getApplicationContext();
        this.name = name;
        this.prefs = this.context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override public Map<String, ?> getAll() { return prefs.getAll(); }
    @Override public String getString(String key, String defValue) { return prefs.getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return prefs.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return prefs.getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return prefs.getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return prefs.getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return prefs.contains(key); }

    @Override
    public Editor edit() {
        // Each call gets a fresh BroadcastEditor, so keys recorded by one editor never show up in
        // another editor's broadcast.
        return new BroadcastEditor(prefs.edit());
    }

    @Override
    public synchronized void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // Registering the same listener twice only replaces its entry, so one unregister call
        // removes it.
        listeners.put(listener, this);
        // Only the first listener creates and registers the receiver; later listeners share it.
        if (receiver == null) {
            receiver = new MultiprocessReceiver(this);
            context.registerReceiver(receiver, new IntentFilter(ACTION_CHANGED));
        }
    }

    @Override
    public synchronized void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        listeners.remove(listener);
        // The receiver is unregistered only when no listener is left; removing one of several
        // listeners keeps it registered.
        if (listeners.isEmpty() && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    private class BroadcastEditor implements Editor {
        private final Editor editor;
        /**
         * Keys are kept in call order, with duplicates: putInt("a") twice gives ["a", "a"].
         */
        private final ArrayList<String> keys = new ArrayList<>();

        BroadcastEditor(Editor editor) {
            this.editor = editor;
        }

        @Override public Editor putString(String key, String value) { keys.add(key); editor.putString(key, value); return this; }
        @Override public Editor putStringSet(String key, Set<String> values) { keys.add(key); editor.putStringSet(key, values); return this; }
        @Override public Editor putInt(String key, int value) { keys.add(key); editor.putInt(key, value); return this; }
        @Override public Editor putLong(String key, long value) { keys.add(key); editor.putLong(key, value); return this; }
        @Override public Editor putFloat(String key, float value) { keys.add(key); editor.putFloat(key, value); return this; }
        @Override public Editor putBoolean(String key, boolean value) { keys.add(key); editor.putBoolean(key, value); return this; }
        @Override public Editor remove(String key) { keys.add(key); editor.remove(key); return this; }

        @Override
        public Editor clear() {
            // Every key present in the file at the time of clear() is recorded, so listeners hear
            // about each key the clear removes.
            keys.addAll(prefs.getAll().keySet());
            editor.clear();
            return this;
        }

        @Override
        public boolean commit() {
            boolean result = editor.commit();
            // The broadcast is sent after commit returns, whatever result it returned.
            notifyChanged();
            return result;
        }

        @Override
        public void apply() {
            editor.apply();
            notifyChanged();
        }

        private void notifyChanged() {
            // An editor with no put, remove or clear sends nothing: edit().apply() alone
            // broadcasts no change.
            if (keys.isEmpty()) return;
            Intent intent = new Intent(ACTION_CHANGED);
            // setPackage limits delivery to receivers in this app's own package.
            intent.setPackage(context.getPackageName());
            intent.putExtra("name", name);
            // A copy of the keys is sent and the list is then cleared, so a second apply on the
            // same editor reports only the keys set after the first one.
            intent.putExtra("value", new ArrayList<>(keys));
            keys.clear();
            context.sendBroadcast(intent);
        }
    }
}

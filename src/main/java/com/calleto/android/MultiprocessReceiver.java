/*
 * Relays change broadcasts to the listeners of one MultiprocessSharedPreferences instance. When an
 * intent names the same preferences, each key in its value list is reported to every listener
 * registered at that moment.
 */
package com.calleto.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

class MultiprocessReceiver extends BroadcastReceiver {
    final MultiprocessSharedPreferences prefs;

    MultiprocessReceiver(MultiprocessSharedPreferences preferences) {
        this.prefs = preferences;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String name = intent.getStringExtra("name");
        List<String> keys = (List) intent.getSerializableExtra("value");
        // Broadcasts for other preference names, or with no name, are ignored.
        if (this.prefs.name.equals(name)) {
            if (keys != null) {
                // Listeners are iterated over a copy, so a listener that registers or unregisters
                // during its callback does not disturb the loop.
                Set<SharedPreferences.OnSharedPreferenceChangeListener> listenersCopy = new HashSet(this.prefs.listeners.keySet());
                // Keys are delivered last to first; for the list [a, b] every listener hears b
                // before a.
                for (int i = keys.size() - 1; i >= 0; i--) {
                    String modifiedKey = keys.get(i);
                    for (SharedPreferences.OnSharedPreferenceChangeListener listener : listenersCopy) {
                        if (listener != null) {
                            listener.onSharedPreferenceChanged(this.prefs, modifiedKey);
                        }
                    }
                }
            }
        }
    }
}

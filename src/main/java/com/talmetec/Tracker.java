/*
 * Saves details of an ad under a per-key preference store and later reports them once. recordEvent
 * stamps the current time and copies the position, provider, placement and unit fields. A later
 * track call for the same key sends an analytics event with those fields and the device id if the
 * stamp is recent enough. The store is then cleared either way. Both methods reassign the one
 * static store field, so each call works on whichever store was opened last.
 */
package com.talmetec;

import android.content.Context;

import com.app.ness.StringDecoder;
import com.dalralor.ness.data.AdConfig;
import com.calleto.android.DebugLog;
import com.calleto.android.DeviceIds;
import com.calleto.android.PreferenceStore;

import unnamed.AnalyticsEvent;
import unnamed.EventQueue;
import unnamed.AdUnitInfo;

public class Tracker {
    /**
     * Prepended to every key, so these stores are named apart from other preference stores.
     */
    public static final String keyPrefix = StringDecoder.decode("");
    private static final String timestampKey = StringDecoder.decode("");
    /**
     * Shared by both methods and replaced on every call.
     */
    private static PreferenceStore store;

    public static void recordEvent(final String key, final AdConfig adParams, final AdUnitInfo adData) {
        DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + key);
        // Each key gets its own store, so a second recordEvent with the same key overwrites the
        // earlier values.
        store = new PreferenceStore(adParams.getContext(), prefixedKey(key));
        store.putLong(timestampKey, System.currentTimeMillis());
        store.putInt(StringDecoder.decode(""), adParams.getPosition());
        store.putString(StringDecoder.decode(""), adParams.getProvider());
        store.putString(StringDecoder.decode(""), adParams.getPlacement());
        store.putString(StringDecoder.decode(""), adParams.getUnitId());
        store.putInt(StringDecoder.decode(""), adData.getStyle().getSourceId());
        store.putString(StringDecoder.decode(""), adData.getAdUnitId());
        store.putString(StringDecoder.decode(""), adData.getStyle().getName());
    }

    public static void track(final Context context, final String key) {
        Tracker.store = new PreferenceStore(context, prefixedKey(key));
        // -1 marks a missing stamp, which is what track sees when recordEvent never ran for this
        // key.
        final long recordedAt = Tracker.store.getLong(timestampKey, -1L);
        if (recordedAt == -1L) {
            // Cleared even when empty, so no partial data is left for a later call.
            Tracker.store.clear();
            DebugLog.log(StringDecoder.decode(""), key + StringDecoder.decode(""));
            return;
        }
        // Report only when the recorded time is at most 30 minutes old
        if (System.currentTimeMillis() - recordedAt <= 1800000L) {
            DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode(""));
            final AnalyticsEvent event = EventQueue.getInstance().createEvent(StringDecoder.decode(""));
            // Fields missing from the store are sent as -1 for ints and an empty string for
            // strings.
            event.put(StringDecoder.decode(""), Integer.valueOf(store.getInt(StringDecoder.decode(""), -1)));
            event.put(StringDecoder.decode(""), store.getString(StringDecoder.decode(""), ""));
            event.put(StringDecoder.decode(""), store.getString(StringDecoder.decode(""), ""));
            event.put(StringDecoder.decode(""), store.getString(StringDecoder.decode(""), ""));
            event.put(StringDecoder.decode(""), Integer.valueOf(store.getInt(StringDecoder.decode(""), -1)));
            event.put(StringDecoder.decode(""), store.getString(StringDecoder.decode(""), ""));
            event.put(StringDecoder.decode(""), store.getString(StringDecoder.decode(""), ""));
            event.put(StringDecoder.decode(""), DeviceIds.getDeviceId(context));
            event.send();
        }
        else {
            DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode(""));
        }
        // Clearing after both branches means one recordEvent leads to at most one sent event.
        Tracker.store.clear();
    }

    private static final String prefixedKey(final String key) {
        return Tracker.keyPrefix + key;
    }
}

/*
 * Supplies device identifiers, currently a single entry built from the installation id; the
 * constructor keeps only the context.
 */
package io.fabric.sdk.android.services.common;

import android.content.Context;
import android.content.SharedPreferences;

import io.fabric.sdk.android.Kit;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

/**
 * Ids of this installation of the app: a random UUID made on first use and kept in preferences.
 */
public class IdManager implements DeviceIdentifierProvider {

    public enum DeviceIdentifierType {
        INSTALLATION_UUID
    }

    private static final String PREFERENCES_NAME = "io.fabric.ids";
    private static final String INSTALLATION_UUID_KEY = "installation_uuid";
    private final Context context;

    public IdManager(Context context, String appIdentifier, String installerPackageName, Collection<Kit> kits) {
        this.context = context;
    }

    /**
     * The installation id.
     */
    public synchronized String getInstallationId() {
        SharedPreferences preferences = this.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        String id = preferences.getString(INSTALLATION_UUID_KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes in the background, but the in-memory preferences already return the new
            // id to the next call.
            preferences.edit().putString(INSTALLATION_UUID_KEY, id).apply();
        }
        return id;
    }

    @Override
    public Map<DeviceIdentifierType, String> getDeviceIdentifiers() {
        // A new EnumMap keyed by identifier type is built on each call, so callers may change it
        // freely.
        Map<DeviceIdentifierType, String> ids = new EnumMap<>(DeviceIdentifierType.class);
        ids.put(DeviceIdentifierType.INSTALLATION_UUID, getInstallationId());
        return ids;
    }
}

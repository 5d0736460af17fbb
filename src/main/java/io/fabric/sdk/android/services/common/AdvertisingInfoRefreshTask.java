/*
 * Background task that writes an already obtained advertising info to the store when it differs
 * from what the store holds, so an unchanged value causes no write.
 */
package io.fabric.sdk.android.services.common;

import io.fabric.sdk.android.Fabric;

class AdvertisingInfoRefreshTask extends PriorityRunnable {
    final AdvertisingInfo cachedInfo;
    final AdvertisingInfoStore preferenceStore;

    AdvertisingInfoRefreshTask(AdvertisingInfoStore preferenceStore, AdvertisingInfo cachedInfo) {
        this.preferenceStore = preferenceStore;
        this.cachedInfo = cachedInfo;
    }

    @Override
    public void runInBackground() {
        AdvertisingInfo storedInfo = this.preferenceStore.getStoredAdvertisingInfo();
        // Equality is by ID and flag, and a null stored value always counts as different.
        if (!this.cachedInfo.equals(storedInfo)) {
            Fabric.getLogger().debug("Fabric", "Asychronously getting Advertising Info and storing it to preferences");
            this.preferenceStore.saveAdvertisingInfo(this.cachedInfo);
        }
    }
}

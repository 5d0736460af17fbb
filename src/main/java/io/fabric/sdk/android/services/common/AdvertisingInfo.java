/*
 * Holds an advertising ID together with its limit-tracking flag as an immutable value. Equals and
 * hashCode are defined over both fields, so two instances compare by content, and a null ID is
 * handled as a value of its own.
 */
package io.fabric.sdk.android.services.common;

class AdvertisingInfo {
    public final String advertisingId;
    public final boolean limitAdTrackingEnabled;

    AdvertisingInfo(String advertisingId, boolean limitAdTrackingEnabled) {
        this.advertisingId = advertisingId;
        this.limitAdTrackingEnabled = limitAdTrackingEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AdvertisingInfo that = (AdvertisingInfo) o;
        if (this.limitAdTrackingEnabled != that.limitAdTrackingEnabled) {
            return false;
        }
        String id = this.advertisingId;
        String otherId = that.advertisingId;
        // A null ID matches only another null ID.
        if (id != null) {
            return id.equals(otherId);
        }
        if (otherId == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String id = this.advertisingId;
        int limited = 0;
        // Example: an ID hash h with tracking limited gives h*31+1, and a null ID gives 0 or 1.
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        if (this.limitAdTrackingEnabled) {
            limited = 1;
        }
        return hashCode + limited;
    }
}

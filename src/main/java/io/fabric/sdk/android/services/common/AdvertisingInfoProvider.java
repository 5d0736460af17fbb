/*
 * Declares the source that supplies the current advertising info.
 */
package io.fabric.sdk.android.services.common;

public interface AdvertisingInfoProvider {
    AdvertisingInfo getAdvertisingInfo();
}

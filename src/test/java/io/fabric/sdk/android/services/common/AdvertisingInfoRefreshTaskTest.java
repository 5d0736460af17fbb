/*
 * One Robolectric test: it stores an old AdvertisingInfo, runs AdvertisingInfoRefreshTask with a
 * different one, and expects the store to hold the new one.
 */
package io.fabric.sdk.android.services.common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingInfoRefreshTaskTest {

    @Test
    public void aChangedAdvertisingInfoIsStored() {
        AdvertisingInfoStore store = new AdvertisingInfoStore(RuntimeEnvironment.getApplication());
        store.saveAdvertisingInfo(new AdvertisingInfo("old-id", false));
        // run is called directly, so no executor or thread is involved.
        new AdvertisingInfoRefreshTask(store, new AdvertisingInfo("new-id", true)).run();
        // Two separate instances are compared, so AdvertisingInfo must compare by value.
        assertEquals(new AdvertisingInfo("new-id", true), store.getStoredAdvertisingInfo());
    }
}

/*
 * Stand-in for the MoPub SDK (com.mopub), which is not served: only the members the app calls.
 * Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mopub.nativeads;

public enum NativeErrorCode {
    /**
     * Just one code here; MoPub's enum has many more.
     */
    NETWORK_NO_FILL
}

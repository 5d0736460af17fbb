/*
 * Stand-in for the MoPub SDK (com.mopub), which is not served: only the members the app calls.
 * Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mopub.common;

public class MoPubReward {
    /**
     * The amount has no getter here, unlike MoPub's getAmount and getLabel.
     */
    private final int amount;

    public MoPubReward(int amount) {
        this.amount = amount;
    }
}

/*
 * Read-only flags for five ad forms. The class has no setter and no constructor that assigns them,
 * so they read false unless assigned from outside.
 */
package com.facebook.internal;

/**
 * The ad forms a source serves.
 */
public class AdForms {
    private boolean banner;
    private boolean nativeBanner;
    private boolean nativeAd;
    private boolean interstitial;
    private boolean rewarded;

    public boolean hasBanner() {
        return banner;
    }

    public boolean hasNativeBanner() {
        return nativeBanner;
    }

    public boolean hasNative() {
        return nativeAd;
    }

    public boolean hasInterstitial() {
        return interstitial;
    }

    public boolean hasRewarded() {
        return rewarded;
    }
}

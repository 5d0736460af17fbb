package com.facebook.internal;

/**
 * The ad forms a source serves.
 */
public class zk1Pd {
    private boolean banner;
    private boolean nativeBanner;
    private boolean nativeAd;
    private boolean interstitial;
    private boolean rewarded;

    public boolean v0mfPQ() {
        return banner;
    }

    public boolean drXS2() {
        return nativeBanner;
    }

    public boolean X7Jtfr() {
        return nativeAd;
    }

    public boolean xOurZ() {
        return interstitial;
    }

    public boolean PgARr0() {
        return rewarded;
    }
}

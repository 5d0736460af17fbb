/*
 * Stand-in for the MoPub SDK (com.mopub), which is not served: only the members the app calls.
 * Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mopub.mobileads;

import android.app.Activity;

import standin.AdPlaceholder;

/**
 * This stub has no destroy() and never fetches an ad, whereas the MoPub class loads from its ad
 * server and offers destroy() to release the ad.
 */
public class MoPubInterstitial {
    private final Activity activity;
    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdPlaceholder.load("mopub", () -> {
            ready = true;
            listener.onInterstitialLoaded(this);
        }, () -> listener.onInterstitialFailed(this, MoPubErrorCode.NO_FILL));
    }

    public boolean isReady() {
        return ready;
    }

    public boolean show() {
        if (!ready) {
            return false;
        }
        ready = false;
        AdPlaceholder.show(activity, adUnitId, () -> listener.onInterstitialShown(this),
                () -> listener.onInterstitialClicked(this), () -> listener.onInterstitialDismissed(this));
        return true;
    }

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }
}

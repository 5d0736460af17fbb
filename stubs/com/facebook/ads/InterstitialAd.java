/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not served: only
 * the members the app calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.facebook.ads;

import android.content.Context;

import standin.AdPlaceholder;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * No network request is made: AdPlaceholder.load decides, marking the ad loaded through its
     * first callback or reporting an error through its second.
     */
    public void loadAd() {
        AdPlaceholder.load("facebook", () -> {
            loaded = true;
            listener.onAdLoaded(this);
        }, () -> listener.onError(this, new AdError(AdPlaceholder.NO_FILL)));
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        AdPlaceholder.show(context, placementId, () -> {
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
        }, () -> listener.onAdClicked(this), () -> listener.onInterstitialDismissed(this));
        return true;
    }

    public void destroy() {
        loaded = false;
    }
}

/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not served: only
 * the members the app calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.facebook.ads;

import android.content.Context;

import standin.AdPlaceholder;

public class RewardedVideoAd implements Ad {
    private final Context context;
    private final String placementId;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdPlaceholder.load("facebook", () -> {
            loaded = true;
            listener.onAdLoaded(this);
        }, () -> listener.onError(this, new AdError(AdPlaceholder.NO_FILL)));
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** The placeholder video counts as watched when it is closed. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        AdPlaceholder.show(context, placementId, () -> listener.onLoggingImpression(this),
                () -> listener.onAdClicked(this), () -> {
                    // Audience Network calls onRewardedVideoCompleted only when playback reaches
                    // the end, not on every close as here.
                    listener.onRewardedVideoCompleted();
                    listener.onRewardedVideoClosed();
                });
        return true;
    }

    public void destroy() {
        loaded = false;
    }
}

/*
 * Stand-in for the Mintegral SDK (com.mintegral.msdk), which is not served: only the members the
 * app calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mintegral.msdk.interstitialvideo.out;

import android.app.Activity;

import standin.AdPlaceholder;

/**
 * The stub never calls onEndcardShow and always closes as completed and rewarded, unlike the SDK,
 * which reports what the user watched.
 */
public class MTGInterstitialVideoHandler {
    private final Activity activity;
    private final String unitId;
    private InterstitialVideoListener listener;
    private boolean ready;

    public MTGInterstitialVideoHandler(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdPlaceholder.load("mintegral", () -> {
            ready = true;
            listener.onLoadSuccess(unitId);
            listener.onVideoLoadSuccess(unitId);
        }, () -> listener.onVideoLoadFail(AdPlaceholder.NO_FILL));
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            listener.onShowFail("not loaded");
            return;
        }
        ready = false;
        AdPlaceholder.show(activity, unitId, listener::onAdShow, () -> listener.onVideoAdClicked(unitId), () -> {
            listener.onVideoComplete(unitId);
            listener.onAdClose(true);
        });
    }
}

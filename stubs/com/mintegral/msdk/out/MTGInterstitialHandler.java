/*
 * Stand-in for the Mintegral SDK (com.mintegral.msdk), which is not served: only the members the
 * app calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mintegral.msdk.out;

import android.content.Context;

import java.util.Map;

import standin.AdPlaceholder;

public class MTGInterstitialHandler {
    private final Context context;
    private final String unitId;
    private InterstitialListener listener;
    private boolean ready;

    public MTGInterstitialHandler(Context context, Map<String, Object> properties) {
        this.context = context;
        // Takes the map's first value whatever its key, or an empty string for an empty map;
        // Mintegral reads the unit id key.
        this.unitId = String.valueOf(properties.values().isEmpty() ? "" : properties.values().iterator().next());
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void preload() {
        AdPlaceholder.load("mintegral", () -> {
            ready = true;
            listener.onInterstitialLoadSuccess();
        }, () -> listener.onInterstitialLoadFail(AdPlaceholder.NO_FILL));
    }

    public void show() {
        if (!ready) {
            listener.onInterstitialShowFail("not loaded");
            return;
        }
        ready = false;
        AdPlaceholder.show(context, unitId, listener::onInterstitialShowSuccess,
                listener::onInterstitialAdClick, listener::onInterstitialClosed);
    }
}

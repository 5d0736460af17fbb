/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not served: only
 * the members the app calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

import standin.AdPlaceholder;

public abstract class NativeAdBase implements Ad {
    protected final Context context;
    protected final String placementId;
    private NativeAdListener listener;
    private List<View> registered;

    protected NativeAdBase(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdPlaceholder.load("facebook", () -> {
            listener.onAdLoaded(this);
            listener.onMediaDownloaded(this);
        }, () -> listener.onError(this, new AdError(AdPlaceholder.NO_FILL)));
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public String getAdvertiserName() {
        return "Ad " + placementId;
    }

    public String getAdBodyText() {
        return "";
    }

    /** Clicks on the views count as ad clicks; being registered counts as the impression. */
    protected void register(List<View> clickableViews) {
        unregisterView();
        registered = clickableViews;
        for (View view : clickableViews) {
            if (view != null) {
                view.setOnClickListener(v -> listener.onAdClicked(this));
            }
        }
        // The impression is logged on registration here, while Audience Network logs it only once
        // the views are seen.
        AdPlaceholder.post(() -> listener.onLoggingImpression(this));
    }

    public void unregisterView() {
        if (registered != null) {
            for (View view : registered) {
                if (view != null) {
                    // Only the click listeners are cleared here.
                    view.setOnClickListener(null);
                }
            }
            registered = null;
        }
    }
}

/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not served: only
 * the members the app calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdPlaceholder;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        setMinimumHeight((int) (size.height * context.getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdPlaceholder.load("facebook", () -> {
            removeAllViews();
            addView(AdPlaceholder.view(getContext(), placementId, () -> listener.onAdClicked(this)));
            listener.onAdLoaded(this);
            // The impression is reported right after loading, whether or not the view is on
            // screen; Audience Network logs it only once the ad is seen.
            AdPlaceholder.post(() -> listener.onLoggingImpression(this));
        }, () -> listener.onError(this, new AdError(AdPlaceholder.NO_FILL)));
    }

    public void destroy() {
        removeAllViews();
    }
}

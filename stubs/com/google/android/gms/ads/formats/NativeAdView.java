/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served: only the
 * members the app calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import standin.AdPlaceholder;

public class NativeAdView extends FrameLayout {
    private View callToActionView;

    public NativeAdView(Context context) {
        super(context);
    }

    /**
     * These setters ignore their view; the real SDK registers asset views for click and impression
     * tracking.
     */
    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setImageView(View view) {
    }

    public void setMediaView(MediaView view) {
    }

    public void setCallToActionView(View view) {
        this.callToActionView = view;
    }

    /** A click on the call to action is an ad click; being bound counts as the impression. */
    public void setNativeAd(NativeAd ad) {
        if (callToActionView != null) {
            callToActionView.setOnClickListener(v -> {
                ad.listener.onAdClicked();
                ad.listener.onAdOpened();
            });
        }
        AdPlaceholder.post(ad.listener::onAdImpression);
    }
}

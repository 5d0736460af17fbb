/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served: only the
 * members the app calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdPlaceholder;

public class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // No check that the unit ID and size are set, unlike the real SDK, which throws then; the
        // request is ignored.
        AdPlaceholder.load("admob", () -> {
            removeAllViews();
            addView(AdPlaceholder.view(getContext(), adUnitId, () -> {
                adListener.onAdClicked();
                adListener.onAdOpened();
            }));
            adListener.onAdLoaded();
            AdPlaceholder.post(adListener::onAdImpression);
        }, () -> adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
    }

    public void destroy() {
        removeAllViews();
    }
}

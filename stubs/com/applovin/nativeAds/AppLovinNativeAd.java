/*
 * Stand-in for the AppLovin SDK (com.applovin), which is not served: only the members the app
 * calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.applovin.nativeAds;

import com.applovin.sdk.AppLovinPostbackListener;

import standin.AdPlaceholder;

public class AppLovinNativeAd {
    private final String zoneId;

    AppLovinNativeAd(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getTitle() {
        return "Ad " + zoneId;
    }

    public String getDescriptionText() {
        return "";
    }

    public String getCtaText() {
        return "Open";
    }

    /** The placeholder has no icon or image to load. */
    public String getIconUrl() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public void trackImpression(AppLovinPostbackListener listener) {
        // This always reports success, passing the zone id as the url, and never calls
        // onPostbackFailure; AppLovin sends a real impression postback, which can fail.
        AdPlaceholder.post(() -> listener.onPostbackSuccess(zoneId));
    }
}

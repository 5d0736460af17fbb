/*
 * Stand-in for the AppLovin SDK (com.applovin), which is not served: only the members the app
 * calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.applovin.nativeAds;

import com.applovin.sdk.AppLovinErrorCodes;

import java.util.Collections;

import standin.AdPlaceholder;

public class AppLovinNativeAdService {
    public void loadNativeAds(String zoneId, AppLovinNativeAdLoadListener listener) {
        // Failure here always reports NO_FILL, whereas AppLovin also reports other error codes.
        AdPlaceholder.load("applovin", () -> listener.onNativeAdsLoaded(Collections.singletonList(new AppLovinNativeAd(zoneId))),
                () -> listener.onNativeAdsFailedToLoad(AppLovinErrorCodes.NO_FILL));
    }
}

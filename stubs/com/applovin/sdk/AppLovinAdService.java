/*
 * Stand-in for the AppLovin SDK (com.applovin), which is not served: only the members the app
 * calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.applovin.sdk;

import standin.AdPlaceholder;

public class AppLovinAdService {
    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        // Failure here always reports NO_FILL, whereas AppLovin also reports other error codes.
        AdPlaceholder.load("applovin", () -> listener.adReceived(new AppLovinAd(zoneId)),
                () -> listener.failedToReceiveAd(AppLovinErrorCodes.NO_FILL));
    }
}

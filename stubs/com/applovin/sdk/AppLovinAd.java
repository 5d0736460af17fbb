/*
 * Stand-in for the AppLovin SDK (com.applovin), which is not served: only the members the app
 * calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.applovin.sdk;

public class AppLovinAd {
    private final String zoneId;

    /**
     * This is a public constructor, unlike AppLovin, where AppLovinAd is an interface that only
     * the SDK implements.
     */
    public AppLovinAd(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneId() {
        return zoneId;
    }
}

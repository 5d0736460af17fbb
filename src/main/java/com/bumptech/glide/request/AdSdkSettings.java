package com.bumptech.glide.request;

import org.json.JSONObject;

/**
 * The ad SDK's own settings, from the ad config: testMode asks for test ads, trackFirstUse has the first
 * use of each ad feature reported.
 */
public class AdSdkSettings {
    public final boolean testMode;
    public final boolean trackFirstUse;

    public AdSdkSettings(JSONObject config) {
        this.testMode = config.optBoolean("testMode", false);
        this.trackFirstUse = config.optBoolean("trackFirstUse", false);
    }
}

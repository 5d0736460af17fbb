package com.bumptech.glide.request;

import org.json.JSONObject;

/**
 * The ad SDK's own settings, from the ad config: drXS2 asks for test ads, TsCNwL_2 has the first
 * use of each ad feature reported.
 */
public class TsCNwL {
    public final boolean drXS2;
    public final boolean TsCNwL_2;

    public TsCNwL(JSONObject config) {
        this.drXS2 = config.optBoolean("testMode", false);
        this.TsCNwL_2 = config.optBoolean("trackFirstUse", false);
    }
}

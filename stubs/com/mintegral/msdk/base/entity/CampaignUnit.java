/*
 * Stand-in for the Mintegral SDK (com.mintegral.msdk), which is not served: only the members the
 * app (the offer wall adapter) calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mintegral.msdk.base.entity;

import java.util.ArrayList;

/** A response: its campaigns and session id. */
public class CampaignUnit {
    private final ArrayList<CampaignEx> ads;
    private final String sessionId;

    public CampaignUnit(ArrayList<CampaignEx> ads, String sessionId) {
        this.ads = ads;
        this.sessionId = sessionId;
    }

    public ArrayList<CampaignEx> getAds() {
        return ads;
    }

    public String getSessionId() {
        return sessionId;
    }
}

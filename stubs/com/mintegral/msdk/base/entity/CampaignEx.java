/*
 * Stand-in for the Mintegral SDK (com.mintegral.msdk), which is not served: only the members the
 * app (the offer wall adapter) calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mintegral.msdk.base.entity;

/** A placeholder campaign: a blank page for the unit. */
public class CampaignEx {
    private final String id;

    public CampaignEx(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getHtmlUrl() {
        return "about:blank";
    }

    public String getPackageName() {
        return "";
    }

    public int getOfferType() {
        return 0;
    }

    public String getVideoUrlEncode() {
        return "";
    }
}

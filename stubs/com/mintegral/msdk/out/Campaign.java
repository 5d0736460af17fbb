/*
 * Stand-in for the Mintegral SDK (com.mintegral.msdk), which is not served: only the members the
 * app calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mintegral.msdk.out;

public class Campaign {
    private final String unitId;

    public Campaign(String unitId) {
        this.unitId = unitId;
    }

    public String getAppName() {
        return "Ad " + unitId;
    }

    public String getAppDesc() {
        return "";
    }

    public String getAdCall() {
        return "Open";
    }

    /** The placeholder has no icon or image to load. */
    public String getIconUrl() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }
}

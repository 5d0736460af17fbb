/*
 * Stand-in for the MoPub SDK (com.mopub), which is not served: only the members the app calls.
 * Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mopub.nativeads;

import android.location.Location;

import java.util.EnumSet;

public class RequestParameters {
    public enum NativeAdAsset {
        TITLE, TEXT, CALL_TO_ACTION_TEXT, MAIN_IMAGE, ICON_IMAGE, STAR_RATING
    }

    /**
     * These fields have no getters in this stub, unlike MoPub's getKeywords, getLocation and
     * getDesiredAssets.
     */
    private final String keywords;
    private final Location location;
    private final EnumSet<NativeAdAsset> desiredAssets;

    private RequestParameters(Builder builder) {
        this.keywords = builder.keywords;
        this.location = builder.location;
        this.desiredAssets = builder.desiredAssets;
    }

    public static class Builder {
        String keywords;
        Location location;
        EnumSet<NativeAdAsset> desiredAssets;

        public Builder keywords(String keywords) {
            this.keywords = keywords;
            return this;
        }

        public Builder location(Location location) {
            this.location = location;
            return this;
        }

        public Builder desiredAssets(EnumSet<NativeAdAsset> desiredAssets) {
            this.desiredAssets = desiredAssets;
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}

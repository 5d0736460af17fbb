/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not served: only
 * the members the app calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.facebook.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}

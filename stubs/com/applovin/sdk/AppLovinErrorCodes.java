/*
 * Stand-in for the AppLovin SDK (com.applovin), which is not served: only the members the app
 * calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.applovin.sdk;

public class AppLovinErrorCodes {
    public static final int NO_FILL = 204;
}

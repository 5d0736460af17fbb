/*
 * Stand-in for the AppLovin SDK (com.applovin), which is not served: only the members the app
 * calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.applovin.sdk;

public interface AppLovinPostbackListener {
    void onPostbackSuccess(String url);

    void onPostbackFailure(String url, int errorCode);
}

/*
 * Stand-in for the AppLovin SDK (com.applovin), which is not served: only the members the app
 * calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;

import standin.AdPlaceholder;

public class AppLovinInterstitialAdDialog {
    private final Context context;
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdClickListener clickListener;

    AppLovinInterstitialAdDialog(Context context) {
        this.context = context;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        this.displayListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        this.clickListener = listener;
    }

    public void showAndRender(AppLovinAd ad) {
        // An unset display or click listener throws here when the placeholder fires it, unlike
        // AppLovin, where an unset listener is simply not called.
        AdPlaceholder.show(context, ad.getZoneId(), () -> displayListener.adDisplayed(ad),
                () -> clickListener.adClicked(ad), () -> displayListener.adHidden(ad));
    }
}

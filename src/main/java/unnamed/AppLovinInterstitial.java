/*
 * Holds the dialog that an AppLovin interstitial renders in, tagged with the AppLovin interstitial
 * style.
 */
package unnamed;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.dalralor.ness.data.AdStyle;

/**
 * A loaded AppLovin interstitial and the dialog it shows in.
 */
public class AppLovinInterstitial extends AdAdapter<AppLovinAd> {
    final AppLovinInterstitialAdDialog dialog;

    AppLovinInterstitial(AppLovinInterstitialAdDialog dialog) {
        this.dialog = dialog;
        this.style = AdStyle.applovin_interstitial;
    }

    @Override
    public boolean show() {
        // Returns true on every call, and payload is not assigned anywhere in this class.
        dialog.showAndRender(payload);
        return true;
    }
}

/*
 * Forwards the interstitial dialog's display events to the AppLovinRequest that built it: showing
 * reports the ad as shown, and hiding reports it as closed.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

class AppLovinInterstitialDisplayListener implements AppLovinAdDisplayListener {

    final AppLovinRequest owner;

    AppLovinInterstitialDisplayListener(AppLovinRequest request) {
        this.owner = request;
    }

    @Override
    public void adDisplayed(AppLovinAd appLovinAd) {
        AppLovinRequest.onAdDisplayed(owner);
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {
        AppLovinRequest.onAdHidden(owner);
    }
}

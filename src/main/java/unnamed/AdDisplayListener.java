package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

/**
 * @see AppLovinAdDisplayListener
 *
 */
class AdDisplayListener implements AppLovinAdDisplayListener {
    final AppLovinRequest owner;

    AdDisplayListener(AppLovinRequest adHost) {
        this.owner = adHost;
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
        AppLovinRequest.onAdDisplayed(this.owner);
    }

    @Override
    public void adHidden(AppLovinAd ad) {
        AppLovinRequest.onAdHidden(this.owner);
    }
}

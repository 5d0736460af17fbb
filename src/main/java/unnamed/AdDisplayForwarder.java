package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

class AdDisplayForwarder implements AppLovinAdDisplayListener {

    final AppLovinRequest owner;

    AdDisplayForwarder(AppLovinRequest interstitialAd) {
        this.owner = interstitialAd;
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

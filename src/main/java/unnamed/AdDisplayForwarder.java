package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

class AdDisplayForwarder implements AppLovinAdDisplayListener {

    final AdHost owner;

    AdDisplayForwarder(AdHost interstitialAd) {
        this.owner = interstitialAd;
    }

    @Override
    public void adDisplayed(AppLovinAd appLovinAd) {
        AdHost.onAdDisplayed(owner);
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {
        AdHost.onAdHidden(owner);
    }
}

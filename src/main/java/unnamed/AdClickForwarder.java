package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

class AdClickForwarder implements AppLovinAdClickListener {

    final AppLovinRequest owner;

    AdClickForwarder(AppLovinRequest interstitialAd) {
        this.owner = interstitialAd;
    }

    @Override
    public void adClicked(AppLovinAd appLovinAd) {
        AppLovinRequest.onAdClicked(owner);
    }

}

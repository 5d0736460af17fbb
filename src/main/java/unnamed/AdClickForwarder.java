package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

class AdClickForwarder implements AppLovinAdClickListener {

    final AdHost owner;

    AdClickForwarder(AdHost interstitialAd) {
        this.owner = interstitialAd;
    }

    @Override
    public void adClicked(AppLovinAd appLovinAd) {
        AdHost.onAdClicked(owner);
    }

}

package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

class AdListenerAdapter implements AppLovinAdDisplayListener {
    final AdHost owner;

    AdListenerAdapter(AdHost adHost) {
        this.owner = adHost;
    }

    @Override
    public void adDisplayed(AppLovinAd appLovinAd) {
        AdHost.access$6800(this.owner);
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {
        AdHost.access$8000(this.owner);
    }
}

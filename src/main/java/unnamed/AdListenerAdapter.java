package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

class AdListenerAdapter implements AppLovinAdDisplayListener {
    final AppLovinRequest owner;

    AdListenerAdapter(AppLovinRequest adHost) {
        this.owner = adHost;
    }

    @Override
    public void adDisplayed(AppLovinAd appLovinAd) {
        AppLovinRequest.onAdDisplayed(this.owner);
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {
        AppLovinRequest.onRewardedAdHidden(this.owner);
    }
}

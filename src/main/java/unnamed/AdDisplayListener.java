package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

/**
 * @see AppLovinAdDisplayListener
 *
 */
class AdDisplayListener implements AppLovinAdDisplayListener {
    final AdHost owner;

    AdDisplayListener(AdHost adHost) {
        this.owner = adHost;
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
        AdHost.access$5100(this.owner);
    }

    @Override
    public void adHidden(AppLovinAd ad) {
        AdHost.access$6500(this.owner);
    }
}

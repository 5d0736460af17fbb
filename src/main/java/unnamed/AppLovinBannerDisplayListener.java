/*
 * Forwards the banner's display and hide events to AppLovinRequest's static onAdDisplayed and
 * onAdHidden for the owning request, passing on no details of the ad.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

/**
 * @see AppLovinAdDisplayListener
 *
 */
class AppLovinBannerDisplayListener implements AppLovinAdDisplayListener {
    final AppLovinRequest owner;

    AppLovinBannerDisplayListener(AppLovinRequest request) {
        this.owner = request;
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

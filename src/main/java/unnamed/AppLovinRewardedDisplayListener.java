/*
 * Forwards the rewarded dialog's display events to its request: showing reports the ad as shown,
 * and hiding first grants the reward and then reports the close.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

class AppLovinRewardedDisplayListener implements AppLovinAdDisplayListener {
    final AppLovinRequest owner;

    AppLovinRewardedDisplayListener(AppLovinRequest request) {
        this.owner = request;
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

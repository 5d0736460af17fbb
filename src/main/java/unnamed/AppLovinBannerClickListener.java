/*
 * Forwards each AppLovin banner click to AppLovinRequest.onAdClicked for the request it was built
 * with, and drops the ad argument.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

class AppLovinBannerClickListener implements AppLovinAdClickListener {

    final AppLovinRequest owner;

    AppLovinBannerClickListener(AppLovinRequest request) {
        this.owner = request;
    }

    @Override
    public void adClicked(AppLovinAd appLovinAd) {
        AppLovinRequest.onAdClicked(owner);
    }

}

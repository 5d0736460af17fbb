/*
 * Forwards clicks to AppLovinRequest.handleClick, unlike the banner click listener, which calls
 * onAdClicked; the ad argument is dropped.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

class AppLovinClickListener implements AppLovinAdClickListener {

    final AppLovinRequest owner;

    AppLovinClickListener(AppLovinRequest request) {
        owner = request;
    }

    @Override
    public void adClicked(AppLovinAd appLovinAd) {
        AppLovinRequest.handleClick(owner);
    }

}

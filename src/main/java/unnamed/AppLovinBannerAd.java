/*
 * Wraps an AppLovin banner view in AdAdapter with the AppLovin banner style; show is not
 * overridden.
 */
package unnamed;

import com.applovin.adview.AppLovinAdView;
import com.dalralor.ness.data.AdStyle;

/**
 * A loaded AppLovin banner.
 */
public class AppLovinBannerAd extends AdAdapter<AppLovinAdView> {
    public AppLovinBannerAd(AppLovinAdView adView) {
        this.payload = adView;
        this.style = AdStyle.applovin_banner;
    }
}

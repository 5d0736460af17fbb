/*
 * Wraps a loaded AdView as the payload with the banner style, and destroy releases that view.
 */
package unnamed;

import com.dalralor.ness.data.AdStyle;
import com.facebook.ads.AdView;

/**
 * A loaded Facebook banner.
 */
public class FacebookBannerAd extends AdAdapter<AdView> {
    public FacebookBannerAd(AdView adView) {
        this.payload = adView;
        this.style = AdStyle.fb_banner;
    }

    @Override
    public void destroy() {
        payload.destroy();
    }
}

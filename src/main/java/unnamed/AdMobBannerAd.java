/*
 * Wraps a banner AdView as a loaded ad with the admob_banner style; getAdObject returns the view,
 * and destroy tears it down or does nothing when no view is held.
 */
package unnamed;

import com.google.android.gms.ads.AdView;
import com.dalralor.ness.data.AdStyle;

public class AdMobBannerAd extends AdAdapter<AdView> {

    @Override
    public Object getAdObject() {
        return getAdView();
    }

    public AdMobBannerAd(AdView adView) {
        style = AdStyle.admob_banner;
        payload = adView;
    }

    public AdView getAdView() {
        return payload;
    }

    @Override
    public void destroy() {
        AdView adView = getAdView();
        if (adView == null) { return; }
        adView.destroy();
    }

}

/*
 * Wraps one loaded AppLovin native ad for the ad layer and reports its click and its display on
 * the same request that loaded it.
 */
package unnamed;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.dalralor.ness.data.AdStyle;

/**
 * A loaded AppLovin native ad. Its call to action is the click; once rendered, its impression is
 * tracked and, when that succeeds, reported.
 */
public class AppLovinNativeData extends AdAdapter<AppLovinNativeAd> {
    final AppLovinRequest host;
    final Callback callback;

    AppLovinNativeData(AppLovinRequest host) {
        this.host = host;
        this.style = AdStyle.applovin_native;
        this.callback = () -> AppLovinRequest.onAdDisplayed(host);
    }

    public void onCtaClicked() {
        AppLovinRequest.onAdClicked(host);
    }

    public void notifyRendered() {
        // Needs payload, which the load listener sets before the request reports the load.
        payload.trackImpression(new PostbackListener(this));
    }

    interface Callback {
        void fire();
    }
}

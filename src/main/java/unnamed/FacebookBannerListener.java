/*
 * Connects a banner AdView's callbacks to its FacebookRequest: a load stores the view as the
 * loaded ad and reports success, while errors, clicks and impressions go to the matching static
 * helpers.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

class FacebookBannerListener implements AdListener {
    final FacebookRequest controller;
    final AdView adView;

    FacebookBannerListener(FacebookRequest controller, AdView adView) {
        this.controller = controller;
        this.adView = adView;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        FacebookRequest.showError(this.controller, error.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // loadedAd is set before onLoaded, so the request can read it when notified.
        this.controller.loadedAd = new FacebookBannerAd(this.adView);
        FacebookRequest.onLoaded(this.controller);
    }

    @Override
    public void onAdClicked(Ad ad) {
        FacebookRequest.onClicked(this.controller);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        FacebookRequest.onImpression(this.controller);
    }
}

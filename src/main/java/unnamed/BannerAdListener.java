package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

class BannerAdListener implements AdListener {
    final AdController2 controller;
    final AdView adView;

    BannerAdListener(AdController2 controller, AdView adView) {
        this.controller = controller;
        this.adView = adView;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        AdController2.showError(this.controller, error.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.controller.loadedAd = new AdViewWrapper(this.adView);
        AdController2.onLoaded(this.controller);
    }

    @Override
    public void onAdClicked(Ad ad) {
        AdController2.onClicked(this.controller);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        AdController2.onImpression(this.controller);
    }
}

/*
 * The one listener a controller's AdMob views and interstitial share. It maps SDK events to the
 * controller's notify calls and wraps whichever ad object the controller holds.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

/**
 * Forwards an AdMob ad's callbacks to its controller; a banner or interstitial becomes the
 * loaded ad when it loads (a native one is set by AppInstallAdListener).
 */
class AdMobAdListener extends AdListener {
    final AdMobRequest controller;
    final AdUnitInfo adConfig;

    AdMobAdListener(AdMobRequest controller, AdUnitInfo adConfig) {
        this.controller = controller;
        this.adConfig = adConfig;
    }

    @Override
    public void onAdLoaded() {
        // Checked in this order, so when several fields are set the interstitial wins, then the
        // AdView, then the publisher view; with none set the load is ignored and no callback
        // fires.
        if (controller.interstitialAd != null) {
            controller.loadedAd = new AdMobInterstitial(controller.interstitialAd);
        } else if (controller.adView != null) {
            controller.loadedAd = new AdMobBannerAd(controller.adView);
        } else if (controller.publisherAdView != null) {
            controller.loadedAd = new PublisherAdViewHolder(controller.publisherAdView);
        } else {
            return;
        }
        controller.notifyAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The numeric SDK error code travels only inside the message text.
        controller.notifyAdFailed("admob error " + errorCode);
    }

    @Override
    public void onAdImpression() {
        controller.notifyAdShown();
    }

    @Override
    public void onAdClicked() {
        controller.notifyAdClicked();
    }

    @Override
    public void onAdClosed() {
        controller.notifyAdClosed();
    }
}

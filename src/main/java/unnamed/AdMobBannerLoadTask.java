/*
 * Creates a fresh banner view on the controller's context, stores it in the controller field
 * AdMobAdListener inspects, attaches the shared listener and starts a default request.
 */
package unnamed;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

/**
 * Loads an AdMob banner (a publisher banner in test mode) for the controller.
 */
class AdMobBannerLoadTask implements Runnable {
    final AdMobRequest controller;

    AdMobBannerLoadTask(AdMobRequest controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // Each run sets just one of the two view fields, which lets AdMobAdListener tell a
        // publisher banner from a plain one when the load completes; both branches use the
        // standard banner size.
        if (controller.testMode) {
            controller.publisherAdView = new PublisherAdView(controller.getContext());
            controller.publisherAdView.setAdUnitId(controller.adInfo.getAdUnitId());
            controller.publisherAdView.setAdSize(AdSize.BANNER);
            controller.publisherAdView.setAdListener(controller.adListener);
            controller.publisherAdView.loadAd(new AdRequest.Builder().build());
        } else {
            controller.adView = new AdView(controller.getContext());
            controller.adView.setAdUnitId(controller.adInfo.getAdUnitId());
            controller.adView.setAdSize(AdSize.BANNER);
            controller.adView.setAdListener(controller.adListener);
            controller.adView.loadAd(new AdRequest.Builder().build());
        }
    }
}

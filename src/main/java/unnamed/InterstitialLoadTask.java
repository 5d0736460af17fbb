/*
 * Creates a new AdMob interstitial on the controller, replacing any earlier one, and starts its
 * load with a plain request; the unit id and the controller's listener are set before loadAd so no
 * callback of this load is missed.
 */
package unnamed;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads an AdMob interstitial for the controller.
 */
class InterstitialLoadTask implements Runnable {
    final AdMobRequest controller;

    InterstitialLoadTask(AdMobRequest controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.interstitialAd = new InterstitialAd(controller.getContext());
        controller.interstitialAd.setAdUnitId(controller.adInfo.getAdUnitId());
        controller.interstitialAd.setAdListener(controller.adListener);
        controller.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}

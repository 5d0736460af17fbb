/*
 * AdMobRequest posts this to its handler to start one AdMob native app install load, using the
 * request's context and ad unit id.
 */
package unnamed;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

/**
 * Loads an AdMob native (app install) ad for the controller.
 */
class AdMobNativeLoadTask implements Runnable {
    final AdMobRequest controller;

    AdMobNativeLoadTask(AdMobRequest controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // A loaded ad goes to AppInstallAdListener with this task, and other events go to the
        // request's shared adListener.
        new AdLoader.Builder(controller.getContext(), controller.adInfo.getAdUnitId())
                .forAppInstallAd(new AppInstallAdListener(this))
                .withAdListener(controller.adListener)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}

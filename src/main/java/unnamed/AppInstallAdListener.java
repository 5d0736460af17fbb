/*
 * Handles a loaded app-install native ad: wraps it, stores the wrapper as the owner task's
 * controller's loaded ad, then passes that controller to AdMobRequest.onLoaded.
 */
package unnamed;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

class AppInstallAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final AdMobNativeLoadTask owner;

    AppInstallAdListener(AdMobNativeLoadTask task) {
        this.owner = task;
    }


    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        this.owner.controller.loadedAd = new AppInstallAdWrapper(ad);
        AdMobRequest.onLoaded(this.owner.controller);
    }
}

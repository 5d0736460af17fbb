package unnamed;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

class AppInstallAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final AdFailedTask owner;

    AppInstallAdListener(AdFailedTask task) {
        this.owner = task;
    }


    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        this.owner.controller.loadedAd = new AppInstallAdWrapper(ad);
        AdController.access$8200(this.owner.controller);
    }
}

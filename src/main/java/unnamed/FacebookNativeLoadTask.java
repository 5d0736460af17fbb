package unnamed;

import com.facebook.ads.NativeAd;

/**
 * Loads a Facebook native ad for the request.
 */
class FacebookNativeLoadTask implements Runnable {
    final AdController2 adHolder;

    FacebookNativeLoadTask(AdController2 controller) {
        this.adHolder = controller;
    }

    @Override
    public void run() {
        NativeAd nativeAd = new NativeAd(adHolder.getContext(), adHolder.adConfig.getAdUnitId());
        nativeAd.setAdListener(new FacebookNativeAdListener(this, nativeAd));
        nativeAd.loadAd();
    }
}

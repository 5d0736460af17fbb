package unnamed;

import com.facebook.ads.NativeAd;

/**
 * Loads a Facebook native ad for the request.
 */
class FacebookNativeLoadTask implements Runnable {
    final FacebookRequest adHolder;

    FacebookNativeLoadTask(FacebookRequest controller) {
        this.adHolder = controller;
    }

    @Override
    public void run() {
        NativeAd nativeAd = new NativeAd(adHolder.getContext(), adHolder.adConfig.getAdUnitId());
        nativeAd.setAdListener(new NativeAdLoadListener(this, nativeAd));
        nativeAd.loadAd();
    }
}

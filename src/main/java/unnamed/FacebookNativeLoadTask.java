/*
 * Runs wherever the request's handler posts it: builds a NativeAd for the request's context and ad
 * unit, attaches a listener that reports back to the request, and starts loading.
 */
package unnamed;

import com.facebook.ads.NativeAd;

/**
 * Loads a Facebook native ad for the request.
 */
class FacebookNativeLoadTask implements Runnable {
    final FacebookRequest controller;

    FacebookNativeLoadTask(FacebookRequest controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        NativeAd nativeAd = new NativeAd(controller.getContext(), controller.adConfig.getAdUnitId());
        nativeAd.setAdListener(new FacebookNativeAdListener(this, nativeAd));
        nativeAd.loadAd();
    }
}

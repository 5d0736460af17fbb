/*
 * Receives the result of a MoPub native request. A loaded ad becomes a MoPubNativeAdItem with its
 * own event listener and is stored on the request. A failure passes the error code's text to the
 * request.
 */
package unnamed;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;

/**
 * Takes a MoPub native ad for the request.
 */
class NativeAdListener implements MoPubNative.MoPubNativeNetworkListener {
    final MoPubRequest request;

    NativeAdListener(MoPubRequest request) {
        this.request = request;
    }

    @Override
    public void onNativeLoad(NativeAd nativeAd) {
        MoPubNativeAdItem ad = new MoPubNativeAdItem(request, nativeAd);
        // The event listener and loadedAd are both set before notifyLoaded, so the request is
        // complete when its callbacks run.
        nativeAd.setMoPubNativeEventListener(new NativeAdEventListener(ad));
        request.loadedAd = ad;
        MoPubRequest.notifyLoaded(request);
    }

    @Override
    public void onNativeFail(NativeErrorCode errorCode) {
        MoPubRequest.notifyFailed(request, errorCode.toString());
    }
}

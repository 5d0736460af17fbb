/*
 * Forwards MoPub native ad impression and click callbacks to MoPubRequest, passing the request
 * held by the owning MoPubNativeAdItem; the view argument is ignored.
 */
package unnamed;

import android.view.View;

import com.mopub.nativeads.NativeAd;

class NativeAdEventListener implements NativeAd.MoPubNativeEventListener {

    final MoPubNativeAdItem owner;

    NativeAdEventListener(MoPubNativeAdItem owner) {
        this.owner = owner;
    }

    @Override
    public void onImpression(View view) {
        MoPubRequest.handleImpression(this.owner.request);
    }

    @Override
    public void onClick(View view) {
        MoPubRequest.handleClick(this.owner.request);
    }
}

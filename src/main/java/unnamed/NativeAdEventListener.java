package unnamed;

import android.view.View;

import com.mopub.nativeads.NativeAd;

class NativeAdEventListener implements NativeAd.MoPubNativeEventListener {

    final NativeAdCallback owner;

    NativeAdEventListener(NativeAdCallback owner) {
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

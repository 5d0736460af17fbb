/*
 * Posted by MoPubRequest.loadInterstitialAd once a WaitingActivity exists. It builds the
 * interstitial on that activity with the request's ad unit id, attaches a
 * MoPubInterstitialListener and starts loading.
 */
package unnamed;

import com.dalralor.ness.request.base.WaitingActivity;
import com.mopub.mobileads.MoPubInterstitial;

/**
 * Loads a MoPub interstitial for the request on the waiting screen.
 */
class MoPubInterstitialLoadTask implements Runnable {
    final MoPubRequest request;
    final WaitingActivity activity;

    MoPubInterstitialLoadTask(MoPubRequest request, WaitingActivity activity) {
        this.request = request;
        this.activity = activity;
    }

    @Override
    public void run() {
        MoPubInterstitial interstitial = new MoPubInterstitial(activity, request.adInfo.getAdUnitId());
        interstitial.setInterstitialAdListener(new MoPubInterstitialListener(this, interstitial));
        interstitial.load();
    }
}

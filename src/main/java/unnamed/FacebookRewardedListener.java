/*
 * Connects one Facebook rewarded video to the request that loader.owner points at: each SDK
 * callback becomes a static FacebookRequest call with that owner, and a successful load first
 * stores a wrapper of the ad.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

/**
 * Forwards a Facebook rewarded video's callbacks to its request.
 */
class FacebookRewardedListener implements RewardedVideoAdListener {
    final RewardedAdLoader loader;
    final RewardedVideoAd ad;

    FacebookRewardedListener(RewardedAdLoader loader, RewardedVideoAd ad) {
        this.loader = loader;
        this.ad = ad;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        FacebookRequest.showError(loader.owner, error.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The wrapper is built from the ad kept at construction, not from the callback's argument,
        // and is stored before onLoaded so the owner can already read loadedAd.
        loader.owner.loadedAd = new RewardedVideoAdWrapper(this.ad);
        FacebookRequest.onLoaded(loader.owner);
    }

    @Override
    public void onAdClicked(Ad ad) {
        FacebookRequest.onClicked(loader.owner);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        FacebookRequest.onImpression(loader.owner);
    }

    @Override
    public void onRewardedVideoCompleted() {
        FacebookRequest.onRewarded(loader.owner);
    }

    @Override
    public void onRewardedVideoClosed() {
        FacebookRequest.onClosed(loader.owner);
    }
}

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
        AdController2.showError(loader.owner, error.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        loader.owner.loadedAd = new RewardedVideoAdWrapper(this.ad);
        AdController2.onLoaded(loader.owner);
    }

    @Override
    public void onAdClicked(Ad ad) {
        AdController2.onClicked(loader.owner);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        AdController2.onImpression(loader.owner);
    }

    @Override
    public void onRewardedVideoCompleted() {
        AdController2.onRewarded(loader.owner);
    }

    @Override
    public void onRewardedVideoClosed() {
        AdController2.access$7300(loader.owner);
    }
}

package unnamed;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

class MoPubInterstitialListener implements MoPubInterstitial.InterstitialAdListener {
    final InterstitialOwner owner;
    final MoPubInterstitial mopubInterstitial;

    MoPubInterstitialListener(InterstitialOwner owner, MoPubInterstitial mopubInterstitial) {
        this.owner = owner;
        this.mopubInterstitial = mopubInterstitial;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {

        owner.request.loadedAd = new MoPubInterstitialWrapper(mopubInterstitial);
        MoPubRewardedRequest.notifyLoaded(owner.request);
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

        MoPubRewardedRequest.notifyFailed(owner.request, errorCode.toString());
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

        MoPubRewardedRequest.notifyShown(owner.request);
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

        MoPubRewardedRequest.notifyClicked(owner.request);
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {

        MoPubRewardedRequest.notifyDismissed(owner.request);
    }
}

package unnamed;

import com.mintegral.msdk.out.InterstitialListener;

/**
 * Forwards interstitial callbacks to the owning request. Show failures are not passed on.
 */
class InterstitialAdListener2 implements InterstitialListener {

    final MintegralNativeRequest owner;

    final InterstitialAd2 ad;

    InterstitialAdListener2(MintegralNativeRequest owner, InterstitialAd2 ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onInterstitialLoadSuccess() {
        // The ad is stored before the owner is notified, so the owner's handler can already read
        // loadedAd.
        owner.loadedAd = this.ad;
        MintegralNativeRequest.access$6200(owner);
    }

    @Override
    public void onInterstitialLoadFail(String msg) {
        MintegralNativeRequest.access$5600(owner, msg);
    }

    @Override
    public void onInterstitialShowSuccess() {
        // Shown and closed were reported the other way round.
        MintegralNativeRequest.access$6400(owner);
    }

    @Override
    public void onInterstitialShowFail(String errorMsg) {

    }

    @Override
    public void onInterstitialClosed() {
        MintegralNativeRequest.access$5900(owner);
    }

    @Override
    public void onInterstitialAdClick() {
        MintegralNativeRequest.access$5000(owner);
    }

}

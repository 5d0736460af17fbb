/*
 * Turns one Mintegral interstitial's callbacks into MintegralRequest events: a load success stores
 * the ad and then reports it, a load failure passes the SDK message on, and show, close and click
 * map to onShown, onDismiss and onClicked.
 */
package unnamed;

import com.mintegral.msdk.out.InterstitialListener;

/**
 * Forwards interstitial callbacks to the owning request. Show failures are not passed on.
 */
class MintegralInterstitialListener implements InterstitialListener {

    final MintegralRequest owner;

    final MintegralInterstitial ad;

    MintegralInterstitialListener(MintegralRequest owner, MintegralInterstitial ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onInterstitialLoadSuccess() {
        // The ad is stored before the owner is notified, so the owner's handler can already read
        // loadedAd.
        owner.loadedAd = this.ad;
        owner.onLoaded();
    }

    @Override
    public void onInterstitialLoadFail(String msg) {
        // The SDK's message goes through unchanged as the failure reason.
        owner.onLoadFailed(msg);
    }

    @Override
    public void onInterstitialShowSuccess() {
        // Shown and closed were reported the other way round.
        owner.onShown();
    }

    @Override
    public void onInterstitialShowFail(String errorMsg) {

    }

    @Override
    public void onInterstitialClosed() {
        owner.onDismiss();
    }

    @Override
    public void onInterstitialAdClick() {
        owner.onClicked();
    }

}

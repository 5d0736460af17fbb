/*
 * Reports a Mintegral interstitial video's events to its MintegralRequest: the ad counts as loaded
 * only on onVideoLoadSuccess, when it is stored and reported; load failure, show, close and click
 * are forwarded, and the other callbacks do nothing.
 */
package unnamed;

import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;

class MintegralInterstitialVideoListener implements InterstitialVideoListener {

    final MintegralRequest request; final InterstitialVideoAd ad;
    MintegralInterstitialVideoListener(MintegralRequest request, InterstitialVideoAd ad) {
        this.request = request;
        this.ad = ad;
    }

    @Override
    public void onLoadSuccess(String s) {

    }

    @Override
    public void onVideoLoadSuccess(String campaignUnitId) {
        request.loadedAd = ad;
        request.onLoaded();
    }

    @Override
    public void onVideoLoadFail(String errorMsg) {
        request.onLoadFailed(errorMsg);
    }

    @Override
    public void onAdShow() {
        request.onShown();
    }

    @Override
    public void onShowFail(String errorMsg) {

    }

    @Override
    public void onVideoComplete(String campaignUnitId) {

    }

    @Override
    public void onEndcardShow(String campaignUnitId) {

    }

    @Override
    public void onAdClose(boolean unitReadyStatus) {
        // unitReadyStatus is ignored, and every close is reported as a dismissal.
        request.onDismiss();
    }

    @Override
    public void onVideoAdClicked(String campaignUnitId) {
        request.onClicked();
    }
}

/*
 * Loads each of four ad formats with the ad SDK and routes the results back into the AdRequest
 * notifications. Banner and interstitial loads start at once on the calling thread, while native
 * and rewarded loads are posted to handler. Listener classes call the static helpers, which
 * forward to notifyAdLoaded, notifyAdFailed and the other notifications.
 */
package unnamed;

import com.dalralor.ness.request.base.AdRequest;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

/**
 * The Facebook request: banner, native, interstitial and rewarded video. The listeners reach
 * the request's callbacks through the static accessors.
 */
public class FacebookRequest extends AdRequest {
    final AdUnitInfo adConfig;

    public FacebookRequest(AdUnitInfo adInfo) {
        this.adInfo = adInfo;
        // The same AdUnitInfo is stored again in adConfig, which the native load task reads.
        this.adConfig = adInfo;
    }

    @Override
    protected void loadBannerAd() {
        AdView adView = new AdView(getContext(), adInfo.getAdUnitId(), AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new FacebookBannerListener(this, adView));
        adView.loadAd();
    }

    @Override
    protected void loadNativeAd() {
        handler.post(new FacebookNativeLoadTask(this));
    }

    @Override
    protected void loadInterstitialAd() {
        InterstitialAd ad = new InterstitialAd(getContext(), adInfo.getAdUnitId());
        ad.setAdListener(new FacebookInterstitialListener(new FacebookInterstitialHolder(this, ad)));
        ad.loadAd();
    }

    @Override
    protected void loadRewardedAd() {
        handler.post(new RewardedAdLoader(this));
    }

    /**
     * The static helpers take the request explicitly, so listener classes that hold only a
     * reference to it can trigger its notifications.
     */
    static void onLoaded(FacebookRequest controller) {
        controller.notifyAdLoaded();
    }

    static void showError(FacebookRequest controller, String message) {
        controller.notifyAdFailed(message);
    }

    static void onImpression(FacebookRequest controller) {
        controller.notifyAdShown();
    }

    static void onClicked(FacebookRequest controller) {
        controller.notifyAdClicked();
    }

    static void onRewarded(FacebookRequest controller) {
        controller.notifyRewarded();
    }

    static void onClosed(FacebookRequest controller) {
        controller.notifyAdClosed();
    }
}

package unnamed;

import com.dalralor.ness.request.base.AdRequest;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

/**
 * The Facebook request: banner, native, interstitial and rewarded video. The listeners reach
 * the request's callbacks through the static accessors.
 */
public class AdController2 extends AdRequest {
    final AdConfig3 adConfig;

    public AdController2(AdConfig3 adInfo) {
        this.adInfo = adInfo;
        this.adConfig = adInfo;
    }

    @Override
    protected void loadBannerAd() {
        AdView adView = new AdView(getContext(), adInfo.getAdUnitId(), AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new BannerAdListener(this, adView));
        adView.loadAd();
    }

    @Override
    protected void loadNativeAd() {
        handler.post(new FacebookNativeLoadTask(this));
    }

    @Override
    protected void loadInterstitialAd() {
        InterstitialAd ad = new InterstitialAd(getContext(), adInfo.getAdUnitId());
        ad.setAdListener(new FacebookInterstitialListener(new AdHolder(this, ad)));
        ad.loadAd();
    }

    @Override
    protected void loadRewardedAd() {
        handler.post(new RewardedAdLoader(this));
    }

    static void onLoaded(AdController2 controller) {
        controller.notifyAdLoaded();
    }

    static void showError(AdController2 controller, String message) {
        controller.notifyAdFailed(message);
    }

    static void onImpression(AdController2 controller) {
        controller.notifyAdShown();
    }

    static void onClicked(AdController2 controller) {
        controller.notifyAdClicked();
    }

    static void onRewarded(AdController2 controller) {
        controller.notifyRewarded();
    }

    static void access$5000(AdController2 controller) {
        controller.notifyAdLoaded();
    }

    static void access$5400(AdController2 controller) {
        controller.notifyAdLoaded();
    }

    static void access$6800(AdController2 controller, String message) {
        controller.notifyAdFailed(message);
    }

    static void access$6200(AdController2 controller, String message) {
        controller.notifyAdFailed(message);
    }

    static void access$5200(AdController2 controller) {
        controller.notifyAdClicked();
    }

    static void access$6300(AdController2 controller) {
        controller.notifyAdClicked();
    }

    static void access$7200(AdController2 controller) {
        controller.notifyAdShown();
    }

    static void access$7000(AdController2 controller) {
        controller.notifyAdShown();
    }

    static void access$7300(AdController2 controller) {
        controller.notifyAdClosed();
    }
}

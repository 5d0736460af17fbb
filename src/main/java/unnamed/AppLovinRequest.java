/*
 * Loads one AppLovin ad of the kind the base AdRequest asks for and reports results and user
 * events through the base class's notify methods. Banners render into an AppLovinAdView built
 * here. Interstitial and rewarded loads build a dialog, attach display and click listeners, and
 * hand the dialog to a load listener. Native loads go through the native ad service. The listener
 * classes keep a reference to this request and call the static accessors, which forward to
 * notifyAdShown, notifyAdClosed, notifyAdClicked and notifyRewarded.
 */
package unnamed;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.dalralor.ness.request.base.AdRequest;

/**
 * The AppLovin request: banner, native, and interstitial (a rewarded one is an interstitial that
 * rewards when it is closed). The listeners reach the request through the static accessors.
 */
public class AppLovinRequest extends AdRequest {
    boolean received;
    /**
     * Set by the native load listener on its first callback; any later success or failure callback
     * for the same request is then ignored.
     */
    boolean callbackHandled;

    public AppLovinRequest(AdUnitInfo adInfo) {
        this.adInfo = adInfo;
    }

    /**
     * Looked up for the current context on every call, not kept in a field.
     */
    private AppLovinSdk sdk() {
        return AppLovinSdk.getInstance(getContext());
    }

    @Override
    protected void loadBannerAd() {
        // The view and its listeners are set up before the load starts, and the view is rendered
        // only once an ad arrives.
        final AppLovinAdView adView = new AppLovinAdView(AppLovinAdSize.BANNER, getContext());
        adView.setAdDisplayListener(new AppLovinBannerDisplayListener(this));
        adView.setAdClickListener(new AppLovinBannerClickListener(this));
        sdk().getAdService().loadNextAdForZoneId(adInfo.getAdUnitId(), new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                adView.renderAd(ad);
                // loadedAd is set before onAdLoaded so the base class already has the banner when
                // it is told of the load.
                loadedAd = new AppLovinBannerAd(adView);
                onAdLoaded();
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                onAdFailed(errorMessage(errorCode));
            }
        });
    }

    @Override
    protected void loadNativeAd() {
        sdk().getNativeAdService().loadNativeAds(adInfo.getAdUnitId(), new AppLovinNativeLoadListener(this, new AppLovinNativeData(this)));
    }

    @Override
    protected void loadInterstitialAd() {
        AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create(sdk(), getContext());
        dialog.setAdDisplayListener(new AppLovinInterstitialDisplayListener(this));
        dialog.setAdClickListener(new AppLovinClickListener(this));
        sdk().getAdService().loadNextAdForZoneId(adInfo.getAdUnitId(), new AppLovinLoadListener(this, new AppLovinInterstitial(dialog)));
    }

    @Override
    protected void loadRewardedAd() {
        AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create(sdk(), getContext());
        // Differs from loadInterstitialAd only here: this display listener also grants the reward
        // when the dialog closes.
        dialog.setAdDisplayListener(new AppLovinRewardedDisplayListener(this));
        dialog.setAdClickListener(new AppLovinClickListener(this));
        sdk().getAdService().loadNextAdForZoneId(adInfo.getAdUnitId(), new AppLovinLoadListener(this, new AppLovinInterstitial(dialog)));
    }

    /**
     * For example errorCode -1 gives "applovin error -1".
     */
    String errorMessage(int errorCode) {
        return "applovin error " + errorCode;
    }

    String toAdError(int errorCode) {
        return errorMessage(errorCode);
    }

    void onLoad() {
        onAdLoaded();
    }

    void onError(String message) {
        onAdFailed(message);
    }

    static void onAdClicked(AppLovinRequest host) {
        host.notifyAdClicked();
    }

    static void handleClick(AppLovinRequest host) {
        host.notifyAdClicked();
    }

    static void onAdDisplayed(AppLovinRequest host) {
        host.notifyAdShown();
    }

    static void onAdHidden(AppLovinRequest host) {
        host.notifyAdClosed();
    }

    /** A rewarded ad closes: it counts as watched. */
    static void onRewardedAdHidden(AppLovinRequest host) {
        // Rewarded is notified before closed, so listeners see the reward first.
        host.notifyRewarded();
        host.notifyAdClosed();
    }
}

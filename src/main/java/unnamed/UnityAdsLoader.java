/*
 * Loads interstitial and rewarded ads by placement and fails banner and native requests at once. A
 * load registers a UnityAdsLoadListener that wraps a new UnityInterstitialAdapter, then asks
 * UnityAds to load the placement. The listener is removed when the request fails or its ad closes.
 * Closing an ad of the rewarded style grants the reward before the close is passed on.
 */
package unnamed;

import android.app.Activity;

import com.dalralor.ness.data.AdStyle;
import com.dalralor.ness.request.base.AdRequest;
import com.unity3d.ads.UnityAds;

/**
 * The Unity request: interstitial and rewarded videos, both by placement.
 */
public class UnityAdsLoader extends AdRequest {
    final AdUnitInfo config;
    boolean loaded;
    private UnityAdsLoadListener listener;

    public UnityAdsLoader(AdUnitInfo adInfo) {
        this.adInfo = adInfo;
        this.config = adInfo;
    }

    @Override
    protected void loadBannerAd() {
        notifyAdFailed("unity has no banners");
    }

    @Override
    protected void loadNativeAd() {
        notifyAdFailed("unity has no native ads");
    }

    @Override
    protected void loadInterstitialAd() {
        // Without an Activity context the adapter gets null.
        Activity activity = getContext() instanceof Activity ? (Activity) getContext() : null;
        listener = new UnityAdsLoadListener(this, new UnityInterstitialAdapter(activity, config.getPlacementId()));
        UnityAds.addListener(listener);
        UnityAds.load(config.getPlacementId());
    }

    @Override
    protected void loadRewardedAd() {
        // Rewarded loads take the interstitial path; the reward is chosen by style in onAdClosed.
        loadInterstitialAd();
    }

    /** Listens no more once the request failed or its ad closed. */
    @Override
    public void onAdFailed(String message) {
        UnityAds.removeListener(listener);
        super.onAdFailed(message);
    }

    @Override
    public void onAdClosed() {
        UnityAds.removeListener(listener);
        if (config.getStyle() == AdStyle.unity_rewards_vedio) {
            onReward();
        }
        super.onAdClosed();
    }
}

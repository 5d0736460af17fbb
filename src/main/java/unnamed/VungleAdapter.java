/*
 * Loads an interstitial for the configured placement and fails banner and native requests at once.
 * A load first initialises Vungle with the ad unit id, then builds a VungleInterstitial whose play
 * callback reports back to this request, and passes it to the load listener. Rewarded requests
 * take the same path.
 */
package unnamed;

import com.dalralor.ness.request.base.AdRequest;
import com.vungle.warren.Vungle;

/**
 * The Vungle request: interstitial videos by placement.
 */
public class VungleAdapter extends AdRequest {
    boolean loaded;

    public VungleAdapter(AdUnitInfo adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    protected void loadBannerAd() {
        notifyAdFailed("vungle has no banners");
    }

    @Override
    protected void loadNativeAd() {
        notifyAdFailed("vungle has no native ads");
    }

    @Override
    protected void loadInterstitialAd() {
        Vungle.init(adInfo.getAdUnitId(), getContext());
        VungleInterstitial ad = new VungleInterstitial(adInfo.getPlacementId());
        ad.callback = new VunglePlayListener(this);
        Vungle.loadAd(adInfo.getPlacementId(), new VungleLoadListener(this, ad));
    }

    @Override
    protected void loadRewardedAd() {
        loadInterstitialAd();
    }
}

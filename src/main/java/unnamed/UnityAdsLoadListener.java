/*
 * Routes Unity Ads callbacks to the loader that owns them. The loader's loaded flag makes the load
 * outcome report once: the first ready callback for the configured placement, or the first error,
 * sets it and later ones are ignored. Clicks, starts and finishes go through as click, impression
 * and close events regardless of the flag.
 */
package unnamed;

import android.text.TextUtils;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

class UnityAdsLoadListener implements IUnityAdsExtendedListener {


    final UnityAdsLoader owner;
    final UnityInterstitialAdapter ad;

    UnityAdsLoadListener(UnityAdsLoader owner, UnityInterstitialAdapter ad) {
        this.owner = owner;
        this.ad = ad;
    }

    /**
     * Placement state changes are ignored.
     */
    @Override
    public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {
    }

    @Override
    public void onUnityAdsClick(String placementId) {
        owner.onAdClicked();
    }

    @Override
    public void onUnityAdsReady(String placementId) {
        if (owner.loaded) {
            return;
        }
        // Ready callbacks for other placements, or with an empty id, leave the loader waiting.
        if (!TextUtils.isEmpty(placementId) && placementId.equals(owner.config.getPlacementId())) {
            owner.loaded = true;
            // The adapter gets the placement id and becomes the loader's loaded ad before
            // onAdLoaded runs.
            ad.placementId = placementId;
            owner.loadedAd = ad;
            owner.onAdLoaded();
        }
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        owner.onAdImps();
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        owner.onAdClosed();
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
        // An error after a load has been reported is ignored; any error before it ends loading as
        // failed, whatever the placement.
        if (owner.loaded) {
            return;
        }
        owner.loaded = true;
        owner.onAdFailed(unityAdsError.toString());
    }
}

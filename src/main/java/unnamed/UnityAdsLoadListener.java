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

    @Override
    public void onUnityAdsPlacementStateChanged(String s, UnityAds.PlacementState placementState, UnityAds.PlacementState placementState1) {
    }

    @Override
    public void onUnityAdsClick(String s) {
        owner.onAdClicked();
    }

    @Override
    public void onUnityAdsReady(String s) {
        if (owner.loaded) {
            return;
        }
        if (!TextUtils.isEmpty(s) && s.equals(owner.config.getPlacementId())) {
            owner.loaded = true;
            ad.placementId = s;
            owner.loadedAd = ad;
            owner.onAdLoaded();
        }
    }

    @Override
    public void onUnityAdsStart(String s) {
        owner.onAdImps();
    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        owner.onAdClosed();
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        if (owner.loaded) {
            return;
        }
        owner.loaded = true;
        owner.onAdFailed(unityAdsError.toString());
    }
}

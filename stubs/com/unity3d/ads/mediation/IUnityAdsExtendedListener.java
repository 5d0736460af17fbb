/*
 * Stand-in for the Unity Ads SDK (com.unity3d.ads), which is not served: only the members the
 * app calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.unity3d.ads.mediation;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public interface IUnityAdsExtendedListener extends IUnityAdsListener {
    void onUnityAdsClick(String placementId);

    void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState);
}

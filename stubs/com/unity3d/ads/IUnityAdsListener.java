/*
 * Stand-in for the Unity Ads SDK (com.unity3d.ads), which is not served: only the members the
 * app calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.unity3d.ads;

public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}

/*
 * Stand-in for the Unity Ads SDK (com.unity3d.ads), which is not served: only the members the
 * app calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.unity3d.ads;

import android.app.Activity;

import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.AdPlaceholder;

public class UnityAds {
    public enum PlacementState { READY, NOT_AVAILABLE, DISABLED, WAITING, NO_FILL }

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INITIALIZE_FAILED, INVALID_ARGUMENT, VIDEO_PLAYER_ERROR, SHOW_ERROR, INTERNAL_ERROR }

    private static final List<IUnityAdsListener> listeners = new CopyOnWriteArrayList<>();
    private static final Set<String> ready = new HashSet<>();

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    public static void load(String placementId) {
        AdPlaceholder.load("unity", () -> {
            ready.add(placementId);
            for (IUnityAdsListener listener : listeners) {
                listener.onUnityAdsReady(placementId);
            }
        }, () -> {
            for (IUnityAdsListener listener : listeners) {
                listener.onUnityAdsError(UnityAdsError.INTERNAL_ERROR, AdPlaceholder.NO_FILL);
            }
        });
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    /** The placeholder counts as watched to the end when it is closed. */
    public static void show(Activity activity, String placementId) {
        // A show on a placement that is not ready returns here without telling any listener,
        // whereas the Unity Ads SDK reports a show error; the placeholder also never sends SKIPPED
        // or ERROR and never calls onUnityAdsPlacementStateChanged.
        if (!ready.remove(placementId)) {
            return;
        }
        AdPlaceholder.show(activity, placementId, () -> {
            for (IUnityAdsListener listener : listeners) {
                listener.onUnityAdsStart(placementId);
            }
        }, () -> {
            for (IUnityAdsListener listener : listeners) {
                if (listener instanceof IUnityAdsExtendedListener) {
                    ((IUnityAdsExtendedListener) listener).onUnityAdsClick(placementId);
                }
            }
        }, () -> {
            for (IUnityAdsListener listener : listeners) {
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
    }
}

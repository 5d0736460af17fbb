/*
 * Stand-in for the MoPub SDK (com.mopub), which is not served: only the members the app calls.
 * Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mopub.mobileads;

import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import standin.AdPlaceholder;

public class MoPubRewardedVideos {
    private static MoPubRewardedVideoListener listener;
    private static final Set<String> loaded = new HashSet<>();

    public static void setRewardedVideoListener(MoPubRewardedVideoListener listener) {
        MoPubRewardedVideos.listener = listener;
    }

    public static void loadRewardedVideo(String adUnitId) {
        MoPubRewardedVideoListener target = listener;
        AdPlaceholder.load("mopub", () -> {
            loaded.add(adUnitId);
            target.onRewardedVideoLoadSuccess(adUnitId);
        }, () -> target.onRewardedVideoLoadFailure(adUnitId, MoPubErrorCode.NO_FILL));
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return loaded.contains(adUnitId);
    }

    /** Shows on the activity given to MoPub.onCreate; the placeholder counts as watched when closed. */
    public static void showRewardedVideo(String adUnitId) {
        if (!loaded.remove(adUnitId)) {
            return;
        }
        MoPubRewardedVideoListener target = listener;
        AdPlaceholder.show(MoPub.getActivity(), adUnitId, () -> target.onRewardedVideoStarted(adUnitId),
                () -> target.onRewardedVideoClicked(adUnitId), () -> {
                    target.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward(1));
                    target.onRewardedVideoClosed(adUnitId);
                });
    }
}

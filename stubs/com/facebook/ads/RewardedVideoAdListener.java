/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not served: only
 * the members the app calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}

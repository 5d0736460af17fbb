/*
 * Bridges MoPub rewarded-video callbacks to the static handlers on MoPubRequest for its owning
 * request. Only the first load result, success or failure, is handled; the loaded flag drops later
 * ones. Start, click, close and completion are forwarded each time; playback errors are ignored.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;

import java.util.Set;

class RewardedVideoListener implements MoPubRewardedVideoListener {
    /**
     * Set by whichever load callback comes first and never reset, so one listener serves a single
     * load.
     */
    private boolean loaded;
    final MoPubRequest owner;

    RewardedVideoListener(MoPubRequest request) {
        this.owner = request;
        this.loaded = false;
    }

    @Override
    public void onRewardedVideoLoadSuccess(@NonNull String adUnitId) {
        if (!this.loaded) {
            this.loaded = true;
            // The ad item is stored on the owner before handleLoadSuccess runs, using the owner's
            // configured ad unit id rather than the callback's.
            this.owner.loadedAd = new RewardedAdItem(this.owner.adInfo.getAdUnitId());
            MoPubRequest.handleLoadSuccess(this.owner);
        }
    }

    @Override
    public void onRewardedVideoLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
        if (!this.loaded) {
            this.loaded = true;
            MoPubRequest.handleLoadFailure(this.owner, errorCode.toString());
        }
    }

    @Override
    public void onRewardedVideoStarted(@NonNull String adUnitId) {
        MoPubRequest.handleVideoStarted(this.owner);
    }

    @Override
    public void onRewardedVideoPlaybackError(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
    }

    @Override
    public void onRewardedVideoClicked(@NonNull String adUnitId) {
        MoPubRequest.handleVideoClicked(this.owner);
    }

    @Override
    public void onRewardedVideoClosed(@NonNull String adUnitId) {
        MoPubRequest.handleVideoClosed(this.owner);
    }

    @Override
    public void onRewardedVideoCompleted(@NonNull Set<String> set, @NonNull MoPubReward moPubReward) {
        MoPubRequest.handleVideoCompleted(this.owner, false);
    }
}

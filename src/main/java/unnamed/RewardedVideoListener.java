package unnamed;

import android.support.annotation.NonNull;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;

import java.util.Set;

class RewardedVideoListener implements MoPubRewardedVideoListener {
    private boolean loaded;
    final MoPubRewardedRequest owner;

    RewardedVideoListener(MoPubRewardedRequest request) {
        this.owner = request;
        this.loaded = false;
    }

    @Override
    public void onRewardedVideoLoadSuccess(@NonNull String adUnitId) {
        if (!this.loaded) {
            this.loaded = true;
            this.owner.loadedAd = new RewardedAdItem(this.owner.adInfo.getAdUnitId());
            MoPubRewardedRequest.handleLoadSuccess(this.owner);
        }
    }

    @Override
    public void onRewardedVideoLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
        if (!this.loaded) {
            this.loaded = true;
            MoPubRewardedRequest.handleLoadFailure(this.owner, errorCode.toString());
        }
    }

    @Override
    public void onRewardedVideoStarted(@NonNull String adUnitId) {
        MoPubRewardedRequest.handleVideoStarted(this.owner);
    }

    @Override
    public void onRewardedVideoPlaybackError(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
    }

    @Override
    public void onRewardedVideoClicked(@NonNull String adUnitId) {
        MoPubRewardedRequest.handleVideoClicked(this.owner);
    }

    @Override
    public void onRewardedVideoClosed(@NonNull String adUnitId) {
        MoPubRewardedRequest.handleVideoClosed(this.owner);
    }

    @Override
    public void onRewardedVideoCompleted(@NonNull Set<String> set, @NonNull MoPubReward moPubReward) {
        MoPubRewardedRequest.handleVideoCompleted(this.owner, false);
    }
}

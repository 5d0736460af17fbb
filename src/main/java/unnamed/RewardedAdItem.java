/*
 * The payload is just the unit id string, so show asks the rewarded-video API by that id. It
 * returns false without showing when nothing is ready.
 */
package unnamed;

import com.dalralor.ness.data.AdStyle;
import com.mopub.mobileads.MoPubRewardedVideos;

/**
 * A loaded MoPub rewarded video, known by its unit id.
 */
public class RewardedAdItem extends AdAdapter<String> {
    public RewardedAdItem(String adUnitId) {
        this.payload = adUnitId;
        this.style = AdStyle.mopub_rewards_vedio;
    }

    @Override
    public boolean show() {
        if (!MoPubRewardedVideos.hasRewardedVideo(payload)) {
            return false;
        }
        MoPubRewardedVideos.showRewardedVideo(payload);
        return true;
    }
}

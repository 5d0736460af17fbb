/*
 * Adapts a rewarded video ad to AdAdapter by storing it as the payload with the rewarded video
 * style.
 */
package unnamed;

import com.facebook.ads.RewardedVideoAd;
import com.dalralor.ness.data.AdStyle;

public class RewardedVideoAdWrapper extends AdAdapter<RewardedVideoAd> {


    @Override
    public Object getAdObject() {
        return getAd();
    }

    public RewardedVideoAdWrapper(RewardedVideoAd ad) {
        this.payload = ad;
        style = AdStyle.fb_rewards_vedio;
    }

    @Override
    public boolean show() {
        // Returns false without trying to show when no ad is held or it has not finished loading;
        // otherwise it returns the ad's own show result.
        RewardedVideoAd ad = getAd();
        if (ad == null) return false;
        if (!ad.isAdLoaded()) return false;
        return ad.show();
    }

    @Override
    public void destroy() {
        payload.destroy();
    }

    public RewardedVideoAd getAd() {
        return payload;
    }

}

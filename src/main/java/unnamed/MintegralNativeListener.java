/*
 * Feeds Mintegral native events to MintegralRequest through its static notifiers and keeps the
 * shared holder's campaign current, so the request finds the latest loaded or clicked campaign on
 * it; impressions and frame loads are not forwarded.
 */
package unnamed;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.Frame;
import com.mintegral.msdk.out.NativeListener;

import java.util.List;

/**
 * Forwards Mintegral native ad events to the owning request.
 */
class MintegralNativeListener implements NativeListener.NativeAdListener {
    final MintegralRequest owner;
    final MintegralNativeAd adHolder;

    MintegralNativeListener(MintegralRequest owner, MintegralNativeAd adHolder) {
        this.owner = owner;
        this.adHolder = adHolder;
    }

    @Override
    public void onLoggingImpression(int i) {

    }

    @Override
    public void onAdLoaded(List<Campaign> resultList, int templateType) {
        // Only the first campaign is kept. The holder is set on the owner before notifying.
        adHolder.campaign = resultList.get(0);
        owner.loadedAd = adHolder;
        MintegralRequest.notifyAdLoaded(owner);

    }

    @Override
    public void onAdLoadError(String s) {
        // The SDK's message is passed on as the failure reason.
        MintegralRequest.notifyAdLoadError(owner, s);
    }

    @Override
    public void onAdClick(Campaign campaign) {
        // The clicked campaign replaces the stored one before the owner is notified.
        adHolder.campaign = campaign;
        MintegralRequest.notifyAdClicked(owner);

    }

    @Override
    public void onAdFramesLoaded(List<Frame> list) {

    }
}

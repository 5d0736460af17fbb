/*
 * Wraps a Mintegral interstitial video handler under the mtg_interstitial_video style; show
 * returns false without calling the handler while it is not ready, and true once it has asked the
 * handler to show.
 */
package unnamed;

import com.dalralor.ness.data.AdStyle;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;

/**
 * A loaded Mintegral interstitial video.
 */
public class InterstitialVideoAd extends AdAdapter<MTGInterstitialVideoHandler> {
    public InterstitialVideoAd(MTGInterstitialVideoHandler handler) {
        this.payload = handler;
        this.style = AdStyle.mtg_interstitial_video;
    }

    @Override
    public boolean show() {
        if (!payload.isReady()) {
            return false;
        }
        payload.show();
        return true;
    }
}

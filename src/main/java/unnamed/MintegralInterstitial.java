/*
 * Wraps a Mintegral interstitial handler under the mtg_interstitial style; unlike the video
 * wrapper, show calls the handler directly and always returns true.
 */
package unnamed;

import com.dalralor.ness.data.AdStyle;
import com.mintegral.msdk.out.MTGInterstitialHandler;

/**
 * A loaded Mintegral interstitial.
 */
public class MintegralInterstitial extends AdAdapter<MTGInterstitialHandler> {
    public MintegralInterstitial(MTGInterstitialHandler handler) {
        this.payload = handler;
        this.style = AdStyle.mtg_interstitial;
    }

    @Override
    public boolean show() {
        payload.show();
        return true;
    }
}

/*
 * Ad adapter that shows a Vungle interstitial video for one placement id and exposes the wrapped
 * Vungle payload as its ad object. show plays only when the Vungle SDK reports the placement
 * ready, using a default AdConfig and the public callback field, which callers set to receive play
 * events. Otherwise show logs the placement id and returns false.
 */
package unnamed;

import com.app.ness.StringDecoder;
import com.dalralor.ness.data.AdStyle;
import com.calleto.android.DebugLog;
import com.vungle.warren.AdConfig;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;

public class VungleInterstitial extends AdAdapter<Vungle> {

    public String placementId;
    public PlayAdCallback callback;

    @Override
    public Object getAdObject() {
        return getVungle();
    }


    public VungleInterstitial(String placementId) {
        this.placementId = placementId;
        this.style = AdStyle.vungle_interstitial_video;
    }

    @Override
    public boolean show() {
        if (canPlay()) {
            Vungle.playAd(this.placementId, new AdConfig(), this.callback);
            return true;
        }
        return false;
    }

    @Override
    public void release() {
    }

    /**
     * Asks the SDK each time rather than caching, so readiness reflects the current SDK state.
     */
    public boolean canPlay() {
        final boolean canPlay = Vungle.canPlayAd(this.placementId);
        if (!canPlay) {
            DebugLog.print(StringDecoder.decode(""), StringDecoder.decode("") + this.placementId + StringDecoder.decode(""));
        }
        return canPlay;
    }


    /**
     * Returns the payload field inherited from AdAdapter, typed as Vungle.
     */
    public Vungle getVungle() {
        return this.payload;
    }

}

/*
 * Adapts Vungle load callbacks to the owning adapter. The first of onAdLoad or onError sets
 * owner.loaded and reports success with this interstitial or failure with the throwable's message;
 * later callbacks are ignored.
 */
package unnamed;

import com.app.ness.StringDecoder;
import com.calleto.android.DebugLog;
import com.vungle.warren.LoadAdCallback;

class VungleLoadListener implements LoadAdCallback {

    final VungleAdapter owner;
    final VungleInterstitial ad;

    VungleLoadListener(VungleAdapter owner, VungleInterstitial ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onAdLoad(String placementId) {
        // Logging comes before the loaded check, so repeated callbacks are logged too.
        DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + placementId);
        if (owner.loaded) {
            return;
        }
        owner.loaded = true;
        owner.loadedAd = ad;
        owner.onAdLoaded();
    }

    @Override
    public void onError(String placementId, Throwable throwable) {
        if (owner.loaded) {
            return;
        }
        owner.loaded = true;
        // The failure text is throwable.getMessage(), which may be null.
        owner.onAdFailed(throwable.getMessage());
    }
}

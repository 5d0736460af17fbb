/*
 * Wraps an AdMob interstitial in AdAdapter with the AdMob interstitial style, and shows it only
 * once loading has finished.
 */
package unnamed;

import com.dalralor.ness.data.AdStyle;
import com.google.android.gms.ads.InterstitialAd;

/**
 * A loaded AdMob interstitial.
 */
public class AdMobInterstitial extends AdAdapter<InterstitialAd> {
    public AdMobInterstitial(InterstitialAd ad) {
        this.payload = ad;
        this.style = AdStyle.admob_interstitial;
    }

    @Override
    public boolean show() {
        // The caller gets false and nothing is shown while the ad is still loading.
        if (!payload.isLoaded()) {
            return false;
        }
        payload.show();
        return true;
    }
}

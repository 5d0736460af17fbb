/*
 * Wraps a Facebook InterstitialAd as an AdAdapter tagged with the fb_interstitial style, exposing
 * the ad as its payload.
 */
package unnamed;

import com.facebook.ads.InterstitialAd;
import com.dalralor.ness.data.AdStyle;

public class FacebookInterstitial extends
        AdAdapter<InterstitialAd> {

    @Override
    public Object getAdObject() {
        return getInterstitialAd();
    }

    public FacebookInterstitial(InterstitialAd ad) {
        this.payload = ad;
        style = AdStyle.fb_interstitial;
    }

    /**
     * Returns false when no ad is held or when InterstitialAd.show throws; otherwise returns
     * whatever show reports.
     */
    @Override
    public boolean show() {
        boolean result = false;
        InterstitialAd interstitialAd = getInterstitialAd();
        if (interstitialAd == null) {
            return false;
        }
        try {
            result = interstitialAd.show();
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    public InterstitialAd getInterstitialAd() {
        return this.payload;

    }

    /**
     * Does nothing; the wrapped ad is not destroyed here.
     */
    @Override
    public void destroy() {
    }
}

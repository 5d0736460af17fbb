/*
 * Pairs the interstitial with its request, so that the listener, which gets only this holder, can
 * reach both.
 */
package unnamed;

import com.facebook.ads.InterstitialAd;

/**
 * A Facebook interstitial being loaded, with the request it belongs to.
 */
class FacebookInterstitialHolder {
    final FacebookRequest request;
    final InterstitialAd ad;

    FacebookInterstitialHolder(FacebookRequest request, InterstitialAd ad) {
        this.request = request;
        this.ad = ad;
    }
}

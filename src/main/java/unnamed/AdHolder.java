package unnamed;

import com.facebook.ads.InterstitialAd;

/**
 * A Facebook interstitial being loaded, with the request it belongs to.
 */
class AdHolder {
    final AdController2 adAdapter;
    final InterstitialAd ad;

    AdHolder(AdController2 adAdapter, InterstitialAd ad) {
        this.adAdapter = adAdapter;
        this.ad = ad;
    }
}

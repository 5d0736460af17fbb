package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdExtendedListener;

/**
 * Forwards ad SDK callbacks for adHolder.adAdapter to AdController2; the displayed and
 * activity-destroyed callbacks do nothing.
 */
class FacebookInterstitialListener implements InterstitialAdExtendedListener {
    final AdHolder adHolder;

    FacebookInterstitialListener(AdHolder adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public void onInterstitialDismissed(final Ad ad) {
        AdController2.access$7300(adHolder.adAdapter);
    }

    @Override
    public void onError(final Ad ad, final AdError error) {
        AdController2.access$6800(adHolder.adAdapter, error.getErrorMessage());
    }

    @Override
    public void onAdLoaded(final Ad ad) {
        // Stores a new FacebookInterstitial for the placement before notifying the controller,
        // replacing any earlier one.
        adHolder.adAdapter.loadedAd = new FacebookInterstitial(adHolder.ad);

        AdController2.access$5000(adHolder.adAdapter);
    }

    @Override
    public void onAdClicked(final Ad ad) {
        AdController2.access$5200(adHolder.adAdapter);
    }

    @Override
    public void onInterstitialDisplayed(final Ad ad) {
    }

    @Override
    public void onLoggingImpression(final Ad ad) {
        AdController2.access$7200(adHolder.adAdapter);
    }

    @Override
    public void onInterstitialActivityDestroyed() {
    }
}

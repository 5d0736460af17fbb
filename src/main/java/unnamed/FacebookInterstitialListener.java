/*
 * Receives an interstitial's events through a holder that pairs the ad with its request. A load
 * wraps the held ad, errors pass on their message, and dismissal, click and impression map to the
 * request's closed, clicked and shown notices.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdExtendedListener;

/**
 * Forwards ad SDK callbacks for adHolder.request to FacebookRequest; the displayed and
 * activity-destroyed callbacks do nothing.
 */
class FacebookInterstitialListener implements InterstitialAdExtendedListener {
    final FacebookInterstitialHolder adHolder;

    FacebookInterstitialListener(FacebookInterstitialHolder adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public void onInterstitialDismissed(final Ad ad) {
        // A dismissal is reported as the ad closing.
        FacebookRequest.onClosed(adHolder.request);
    }

    @Override
    public void onError(final Ad ad, final AdError error) {
        // Only the error's message text is passed on, not its code.
        FacebookRequest.showError(adHolder.request, error.getErrorMessage());
    }

    @Override
    public void onAdLoaded(final Ad ad) {
        // Stores a new FacebookInterstitial for the placement before notifying the controller,
        // replacing any earlier one.
        adHolder.request.loadedAd = new FacebookInterstitial(adHolder.ad);

        FacebookRequest.onLoaded(adHolder.request);
    }

    @Override
    public void onAdClicked(final Ad ad) {
        FacebookRequest.onClicked(adHolder.request);
    }

    @Override
    public void onInterstitialDisplayed(final Ad ad) {
    }

    @Override
    public void onLoggingImpression(final Ad ad) {
        // An impression is the moment at which the request treats the ad as shown.
        FacebookRequest.onImpression(adHolder.request);
    }

    @Override
    public void onInterstitialActivityDestroyed() {
    }
}

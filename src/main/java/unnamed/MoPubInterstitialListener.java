/*
 * Forwards MoPub interstitial callbacks to the static MoPubRequest notifiers, each time passing
 * the request held by the load task.
 */
package unnamed;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

class MoPubInterstitialListener implements MoPubInterstitial.InterstitialAdListener {
    final MoPubInterstitialLoadTask loadTask;
    final MoPubInterstitial mopubInterstitial;

    MoPubInterstitialListener(MoPubInterstitialLoadTask loadTask, MoPubInterstitial mopubInterstitial) {
        this.loadTask = loadTask;
        this.mopubInterstitial = mopubInterstitial;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {

        // Wraps the interstitial given to the constructor, not the callback argument, and stores
        // it before notifyLoaded so receivers can read loadedAd.
        loadTask.request.loadedAd = new MoPubInterstitialWrapper(mopubInterstitial);
        MoPubRequest.notifyLoaded(loadTask.request);
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

        // The error code reaches listeners as its string form only.
        MoPubRequest.notifyFailed(loadTask.request, errorCode.toString());
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

        MoPubRequest.notifyShown(loadTask.request);
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

        MoPubRequest.notifyClicked(loadTask.request);
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {

        MoPubRequest.notifyDismissed(loadTask.request);
    }
}

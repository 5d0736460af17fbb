/*
 * Bridges AppLovin load callbacks to a request. The first callback, success or failure, sets
 * request.received and later ones are ignored, so the request reports loaded or failed once.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

class AppLovinLoadListener implements AppLovinAdLoadListener {
    final AppLovinRequest request;
    final AppLovinInterstitial holder;

    AppLovinLoadListener(AppLovinRequest request, AppLovinInterstitial holder) {
        this.request = request;
        this.holder = holder;
    }

    @Override
    public void adReceived(AppLovinAd appLovinAd) {
        if (request.received) {
            return;
        }
        request.received = true;
        // The ad is stored in the holder, which becomes the request's loaded ad before onAdLoaded
        // runs.
        holder.payload = appLovinAd;

        request.loadedAd = holder;
        request.onAdLoaded();
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        if (request.received) {
            return;
        }
        request.received = true;
        request.onAdFailed(request.errorMessage(errorCode));
    }
}

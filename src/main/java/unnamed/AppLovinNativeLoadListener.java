/*
 * Receives the result of one native load and passes it to the request at most once, because the
 * shared callbackHandled flag lets only the first callback through. On success the ad is stored in
 * the prepared AppLovinNativeData.
 */
package unnamed;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;

import java.util.List;

class AppLovinNativeLoadListener implements AppLovinNativeAdLoadListener {
    final AppLovinRequest request;
    final AppLovinNativeData nativeAd;

    AppLovinNativeLoadListener(AppLovinRequest request, AppLovinNativeData nativeAd) {
        this.request = request;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onNativeAdsLoaded(List<AppLovinNativeAd> nativeAds) {
        if (request.callbackHandled) {
            return;
        }
        request.callbackHandled = true;
        // Only the first ad of the list is used.
        nativeAd.payload = nativeAds.get(0);
        // Set before onLoad so the request already holds its ad when it reports the load.
        request.loadedAd = nativeAd;
        request.onLoad();
    }

    @Override
    public void onNativeAdsFailedToLoad(int errorCode) {
        if (request.callbackHandled) {
            return;
        }
        request.callbackHandled = true;
        request.onError(request.toAdError(errorCode));
    }
}

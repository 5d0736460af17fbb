package unnamed;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;

import java.util.List;

class AppLovinNativeAdLoader implements AppLovinNativeAdLoadListener {
    final AppLovinRequest loader;
    final AppLovinNativeData adSlot;

    AppLovinNativeAdLoader(AppLovinRequest loader, AppLovinNativeData adSlot) {
        this.loader = loader;
        this.adSlot = adSlot;
    }

    @Override
    public void onNativeAdsLoaded(List<AppLovinNativeAd> nativeAds) {
        if (loader.callbackHandled) {
            return;
        }
        loader.callbackHandled = true;
        adSlot.payload = nativeAds.get(0);
        loader.loadedAd = adSlot;
        loader.onLoad();
    }

    @Override
    public void onNativeAdsFailedToLoad(int errorCode) {
        if (loader.callbackHandled) {
            return;
        }
        loader.callbackHandled = true;
        loader.onError(loader.toAdError(errorCode));
    }
}

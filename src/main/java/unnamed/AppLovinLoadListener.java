package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

class AppLovinLoadListener implements AppLovinAdLoadListener {
    final AppLovinRequest loader;
    final AppLovinAdHolder holder;

    AppLovinLoadListener(AppLovinRequest loader, AppLovinAdHolder holder) {
        this.loader = loader;
        this.holder = holder;
    }

    @Override
    public void adReceived(AppLovinAd appLovinAd) {
        if (loader.received) {
            return;
        }
        loader.received = true;
        holder.payload = appLovinAd;

        loader.loadedAd = holder;
        loader.onAdLoaded();
    }

    @Override
    public void failedToReceiveAd(int i) {
        if (loader.received) {
            return;
        }
        loader.received = true;
        loader.onAdFailed(loader.errorMessage(i));
    }
}

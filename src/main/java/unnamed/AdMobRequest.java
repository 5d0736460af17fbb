/*
 * Drives one AdMob ad request. The constructor reads the SDK test-mode flag and builds one
 * listener that every load task shares. isAdEnabled gates loading on connectivity and device ids.
 * Each load method then posts a task for its format to the handler inherited from AdRequest. The
 * tasks keep this object and report back through it.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.app.ness.StringDecoder;
import com.dalralor.ness.request.base.AdRequest;
import com.calleto.android.DebugLog;
import com.calleto.android.DeviceIds;

public class AdMobRequest extends AdRequest{
    PublisherAdView publisherAdView;
    AdView adView;
    InterstitialAd interstitialAd;
    PublisherInterstitialAd publisherInterstitialAd;
    boolean testMode;
    AdListener adListener;
    /**
     * Static entry point that lets helper classes report a finished load on the given request.
     */
    static void onLoaded(AdMobRequest controller) {
        controller.notifyAdLoaded();
    }

    public AdMobRequest(AdUnitInfo adConfig) {
        adInfo = adConfig;
        com.bumptech.glide.request.AdSdkSettings settings = com.facebook.internal.AdSdk.getSettings();
        // testMode stays false when the SDK returns no settings.
        if (settings != null && settings.testMode) {
            testMode = true;
        }
        DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + testMode);

        adListener = new AdMobAdListener(this, adConfig);
    }

    @Override
    protected boolean isAdEnabled() {

        // Both refusals answer the callback with null before returning false, so whoever waits on
        // the callback still gets a result.
        if (!NetworkUtils.isConnected()) {
            DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
            callback.onResult(null);
            return false;
        } else if (!DeviceIds.initialized) {
            if (DebugLog.isEnabled()) {
                DebugLog.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + adSettings.getUnitId(), StringDecoder.decode(""));
            }
            callback.onResult(null);
            return false;
        }
        return true;
    }

    @Override
    protected void loadBannerAd() {
        // The load methods only post a task and return at once, so the ad is requested later on
        // the handler's thread.
        handler.post(new AdMobBannerLoadTask(this));
    }

    @Override
    protected void loadNativeAd() {
        handler.post(new AdMobNativeLoadTask(this));
    }

    @Override
    protected void loadInterstitialAd() {
        handler.post(new InterstitialLoadTask(this));
    }

    @Override
    protected void loadRewardedAd() {
        handler.post(new AdMobRewardedLoadTask(this));
    }

}

/*
 * Loads Mintegral ads for one AdUnitInfo and reports them through AdRequest. Each load method
 * builds an SDK handler and an ad wrapper, attaches a listener holding both, then starts loading.
 * The listener stores the wrapper in loadedAd and reports back through the package hooks or the
 * static notifiers, which call the private wrappers around AdRequest's notify methods.
 */
package unnamed;

import android.app.Activity;

import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.out.MTGInterstitialHandler;
import com.mintegral.msdk.out.MtgNativeHandler;
import com.app.ness.StringDecoder;
import com.dalralor.ness.request.base.AdRequest;
import com.calleto.android.DebugLog;

import java.util.HashMap;

public class MintegralRequest extends AdRequest {
    /**
     * The static notifiers and the instance hooks below reach the same private wrappers; the
     * native listener uses the static ones and the interstitial listeners use the hooks.
     */
    static void notifyAdLoaded(MintegralRequest request) {
        request.superNotifyAdLoaded();
    }

    static void notifyAdLoadError(MintegralRequest request, String message) {
        request.superNotifyAdFailed(message);
    }

    static void notifyAdClicked(MintegralRequest request) {
        request.superNotifyAdClicked();
    }

    void onLoaded() {
        superNotifyAdLoaded();
    }

    void onLoadFailed(String message) {
        superNotifyAdFailed(message);
    }

    void onShown() {
        superNotifyAdShown();
    }

    void onClicked() {
        superNotifyAdClicked();
    }

    void onDismiss() {
        superNotifyAdClosed();
    }

    public MintegralRequest(AdUnitInfo adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    protected boolean isAdEnabled() {
        // With no connection the callback is given null before false is returned; otherwise true
        // is returned with no other work.
        if (!NetworkUtils.isConnected()) {
            DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
            callback.onResult(null);
            return false;
        }

        return true;
    }

    @Override
    protected void loadNativeAd() {
        MtgNativeHandler nativeHandler = new MtgNativeHandler(
                MtgNativeHandler.getNativeProperties(adInfo.getAdUnitId()), adSettings.getContext());

        MintegralNativeAd holder = new MintegralNativeAd(nativeHandler);

        // The listener is attached before load so no early callback is lost, and it shares holder,
        // which receives its campaign when the load succeeds.
        nativeHandler.setAdListener(new MintegralNativeListener(this, holder));
        nativeHandler.load();
    }

    @Override
    protected void loadInterstitialAd() {
        // Only a style that is a Mintegral interstitial takes the plain path; every other style,
        // not just the video one, loads an interstitial video.
        if (adInfo.getStyle().isMtgInterstitial()) {
            loadInterstitial();
        } else {
            loadInterstitialVideo();
        }
    }

    @Override
    protected void loadRewardedAd() {
    }

    @Override
    protected void loadBannerAd() {
    }

    private void loadInterstitial() {
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(""), adInfo.getAdUnitId());

        MTGInterstitialHandler handler =
                new MTGInterstitialHandler(adSettings.getContext(), params);

        MintegralInterstitial ad = new MintegralInterstitial(handler);

        handler.setInterstitialListener(new MintegralInterstitialListener(this, ad));
        // Plain interstitials start with preload, while the video and native handlers start with
        // load.
        handler.preload();
    }

    private void loadInterstitialVideo() {
        // An activity made with new has no window to show on: the request's own is used.
        Activity activity = adSettings.getContext() instanceof Activity ? (Activity) adSettings.getContext() : null;

        // The activity is null when adSettings' context is not an Activity, and the handler is
        // then built with that null.
        MTGInterstitialVideoHandler handler =
                new MTGInterstitialVideoHandler(activity, adInfo.getAdUnitId());

        InterstitialVideoAd ad = new InterstitialVideoAd(handler);

        handler.setInterstitialVideoListener(new MintegralInterstitialVideoListener(this, ad));
        handler.load();
    }

    private void superNotifyAdShown() {
        super.notifyAdShown();
    }

    private void superNotifyAdClicked() {
        super.notifyAdClicked();
    }

    private void superNotifyAdLoaded() {
        super.notifyAdLoaded();
    }

    private void superNotifyAdFailed(String message) {
        super.notifyAdFailed(message);
    }

    private void superNotifyAdClosed() {
        super.notifyAdClosed();
    }
}

package unnamed;

import android.app.Activity;

import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.out.MTGInterstitialHandler;
import com.mintegral.msdk.out.MtgNativeHandler;
import com.app.ness.StringDecoder;
import com.dalralor.ness.request.base.AdRequest;
import com.calleto.android.DebugLog;

import java.util.HashMap;

public class MintegralNativeRequest extends AdRequest {
    // Accessors that let the listener classes reach the protected callbacks of the base request.
    static void access$4900(MintegralNativeRequest request) {
        request.superNotifyAdShown();
    }

    static void access$5000(MintegralNativeRequest request) {
        request.superNotifyAdClicked();
    }

    static void access$5200(MintegralNativeRequest request) {
        request.superNotifyAdLoaded();
    }

    static void access$5300(MintegralNativeRequest request, String message) {
        request.superNotifyAdFailed(message);
    }

    static void access$5500(MintegralNativeRequest request) {
        request.superNotifyAdClicked();
    }

    static void access$5600(MintegralNativeRequest request, String message) {
        request.superNotifyAdFailed(message);
    }

    static void access$5700(MintegralNativeRequest request) {
        request.superNotifyAdLoaded();
    }

    static void access$5800(MintegralNativeRequest request) {
        request.superNotifyAdClicked();
    }

    static void access$5900(MintegralNativeRequest request) {
        request.superNotifyAdClosed();
    }

    static void access$6000(MintegralNativeRequest request) {
        request.superNotifyAdClosed();
    }

    static void access$6200(MintegralNativeRequest request) {
        request.superNotifyAdLoaded();
    }

    static void access$6300(MintegralNativeRequest request, String message) {
        request.superNotifyAdFailed(message);
    }

    static void access$6400(MintegralNativeRequest request) {
        request.superNotifyAdShown();
    }

    static void notifyAdLoaded(MintegralNativeRequest request) {
        request.superNotifyAdLoaded();
    }

    static void notifyAdLoadError(MintegralNativeRequest request, String message) {
        request.superNotifyAdFailed(message);
    }

    static void notifyAdClicked(MintegralNativeRequest request) {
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

    public MintegralNativeRequest(AdConfig3 adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    protected boolean isAdEnabled() {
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

        AdHolder2 holder = new AdHolder2(nativeHandler);

        nativeHandler.setAdListener(new MintegralNativeListener(this, holder));
        nativeHandler.load();
    }

    @Override
    protected void loadInterstitialAd() {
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

        InterstitialAd2 ad = new InterstitialAd2(handler);

        handler.setInterstitialListener(new InterstitialAdListener2(this, ad));
        handler.preload();
    }

    private void loadInterstitialVideo() {
        // An activity made with new has no window to show on: the request's own is used.
        Activity activity = adSettings.getContext() instanceof Activity ? (Activity) adSettings.getContext() : null;

        MTGInterstitialVideoHandler handler =
                new MTGInterstitialVideoHandler(activity, adInfo.getAdUnitId());

        InterstitialVideoAd ad = new InterstitialVideoAd(handler);

        handler.setInterstitialVideoListener(new InterstitialListener2(this, ad));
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

/*
 * Connects MoPub to the base ad request. Each load method picks the MoPub API for its ad kind,
 * then either posts the work to the inherited handler or calls MoPub directly. MoPub's listener
 * classes report back through the static handle and notify methods, which only forward to the
 * inherited callbacks. adInfo supplies the ad unit id for every kind. adSettings supplies the
 * context, the placement used in log lines and the native policy.
 */
package unnamed;

import android.app.Activity;
import android.location.Location;

import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.RequestParameters;
import com.app.ness.StringDecoder;
import com.dalralor.ness.request.base.AdRequest;
import com.dalralor.ness.request.base.WaitingActivity;
import com.calleto.android.DebugLog;

import java.util.EnumSet;

public class MoPubRequest extends AdRequest {

    public MoPubRequest(AdUnitInfo adInfo) {
        this.adInfo = adInfo;
    }

    // Accessors that let the listener classes reach the callbacks of the base request.
    static void handleLoadSuccess(MoPubRequest request) {
        request.notifyAdLoaded();
    }

    static void handleLoadFailure(MoPubRequest request, String message) {
        request.notifyAdFailed(message);
    }

    static void handleVideoStarted(MoPubRequest request) {
        request.notifyAdShown();
    }

    static void handleVideoClicked(MoPubRequest request) {
        request.notifyAdClicked();
    }

    static void handleVideoClosed(MoPubRequest request) {
        request.notifyAdClosed();
    }

    /**
     * A skipped video still reaches handleVideoClosed through its own callback, but only an
     * unskipped completion grants the reward.
     */
    static void handleVideoCompleted(MoPubRequest request, boolean skipped) {
        if (!skipped) {
            request.notifyRewarded();
        }
    }

    /**
     * MoPubBannerListener and NativeAdListener report through the notify methods. These reach the
     * same base callbacks as the handle methods above.
     */
    static void notifyLoaded(MoPubRequest request) {
        request.notifyAdLoaded();
    }

    static void notifyFailed(MoPubRequest request, String message) {
        request.notifyAdFailed(message);
    }

    static void notifyShown(MoPubRequest request) {
        request.notifyAdShown();
    }

    static void notifyClicked(MoPubRequest request) {
        request.notifyAdClicked();
    }

    static void notifyDismissed(MoPubRequest request) {
        request.notifyAdClosed();
    }

    static void handleImpression(MoPubRequest request) {
        request.notifyAdShown();
    }

    static void handleClick(MoPubRequest request) {
        request.notifyAdClicked();
    }

    @Override
    protected boolean isAdEnabled() {
        // When offline, the callback gets a null result before false is returned, so the caller
        // learns the outcome without a load being tried.
        if (!NetworkUtils.isConnected()) {
            DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
            callback.onResult(null);
            return false;
        }

        return true;
    }

    @Override
    protected void loadBannerAd() {
        // The banner view is created inside the posted task, on the handler's thread, not on the
        // caller's.
        handler.post(new MoPubBannerLoadTask(this));
    }

    @Override
    protected void loadNativeAd() {
        NativeAdBuilder builder = adSettings.getPolicy();
        // A missing policy leaves both keywords and renderer null. The renderer check below then
        // fails the request, so builder is non-null from there on.
        String keywords = builder != null ? builder.keywords : null;
        MoPubAdRenderer renderer = builder != null ? builder.renderer : null;
        if (renderer == null) {
            DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + adSettings.getPlacement(), StringDecoder.decode(""));
            super.onAdFailed(StringDecoder.decode(""));
            return;
        }

        // When the policy names no assets, six defaults are asked for: title, text, call-to-action
        // text, main image, icon and star rating.
        EnumSet<RequestParameters.NativeAdAsset> assets = builder.assets != null ? builder.assets : EnumSet.of(
            RequestParameters.NativeAdAsset.TITLE,
            RequestParameters.NativeAdAsset.TEXT,
            RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
            RequestParameters.NativeAdAsset.MAIN_IMAGE,
            RequestParameters.NativeAdAsset.ICON_IMAGE,
            RequestParameters.NativeAdAsset.STAR_RATING
        );

        Location location = builder.location;
        // The listener gets this request, so the loaded ad and any failure come back to it.
        MoPubNative mopubNative = new MoPubNative(adSettings.getContext(), adInfo.getAdUnitId(), new NativeAdListener(this));
        mopubNative.registerAdRenderer(renderer);
        RequestParameters parameters = new RequestParameters.Builder().keywords(keywords).location(location).desiredAssets(assets).build();

        // Only the request itself is posted; the MoPubNative and its parameters are built here, on
        // the calling thread.
        handler.post(new NativeAdRequestTask(this, mopubNative, parameters));
    }

    @Override
    protected void loadInterstitialAd() {
        // waitForAd runs before the activity check, so it happens on both paths.
        waitForAd();
        WaitingActivity activity = WaitingActivity.getInstance();
        // With no waiting screen, the base show runs instead and no interstitial is loaded.
        if (activity == null) {
            if (DebugLog.isEnabled()) {
                DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + adSettings.getPlacement(), StringDecoder.decode(""));
            }
            super.show();
            return;
        }
        handler.post(new MoPubInterstitialLoadTask(this, activity));
    }

    @Override
    protected void loadRewardedAd() {
        Activity activity = null;
        // Rewarded video needs an Activity. Any other kind of context ends in onAdFailed below.
        if (adSettings.getContext() instanceof Activity) {
            activity = (Activity) adSettings.getContext();
        }

        if (activity == null) {
            DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + adSettings.getPlacement(), StringDecoder.decode(""));
            super.onAdFailed(StringDecoder.decode(""));
            return;
        }

        // MoPub.onCreate gets the activity before the listener is set and the load starts.
        MoPub.onCreate(activity);
        MoPubRewardedVideos.setRewardedVideoListener(new RewardedVideoListener(this));
        MoPubRewardedVideos.loadRewardedVideo(adInfo.getAdUnitId());
    }
}

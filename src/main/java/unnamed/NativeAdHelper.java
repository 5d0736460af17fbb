/*
 * Builds an ad configuration from an ad source's settings and sends it through AdMediation.
 * Autoplay is decided by an A/B test lookup, and an optional renderer config becomes a MoPub
 * static native renderer.
 */
package unnamed;

import android.content.Context;

import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.ViewBinder;
import com.app.ness.StringDecoder;
import com.dalralor.ness.data.AdConfig;
import com.dalralor.ness.data.AdConfigBuilder;
import com.calleto.android.DebugLog;

public class NativeAdHelper {

    public static void sendSdkEvent(Context context, com.bumptech.glide.load.engine.bitmap_recycle.AdSource adSource, TaskListener callback) {

        final AdInstance adSetting = adSource.getAdInstance();
        // The builder takes the ad key and the caller's callback; adSetting's own callback is set
        // separately below.
        AdConfigBuilder configBuilder = new AdConfigBuilder(context, adSetting.getAdKey(), callback);

        // Debug is always on; unit id, placement and provider are turned into strings by
        // concatenation, so a null value becomes the text "null".
        AdConfig adRequest = configBuilder.setDebug(true)
                .setAutoplay(checkSessionState())
                .setLoader(adSetting.getLoader())
                .setUnitId("" + adSetting.getUnitId())
                .setPlacement("" + adSetting.getPlacement())
                .setProvider("" + adSetting.getProvider())
                .setStyles(adSetting.getStyles())
                .setActivity(adSetting.getActivity())
                .setLayout(adSetting.getLayout())
                .setPolicy(buildNativeRenderer(adSetting.getRendererConfig()))
                .setCallback(adSetting.getCallback())
                .build();

        new AdMediation(context).send(adRequest);
    }

    /**
     * Returns true only when the autoplay test id is positive and ABTestManager returns a non-null
     * session state whose isAutoplay is true; all other cases log the test id and return false.
     */
    public static boolean checkSessionState() {

        if (com.facebook.internal.AdSdk.autoplayTestId > 0) {
            // get session state
            final com.facebook.internal.SessionState sessionState = ABTestManager.getInstance()
                    .get(com.facebook.internal.AdSdk.autoplayTestId, com.facebook.internal.SessionState.class);

            if (sessionState != null && sessionState.isAutoplay()) {
                DebugLog.v(StringDecoder.decode(""), StringDecoder.decode(""));
                return true;
            }
        }

        DebugLog.v(StringDecoder.decode(""), StringDecoder.decode("") + com.facebook.internal.AdSdk.autoplayTestId);
        return false;
    }

    /**
     * A null config gives a null policy, so the builder receives no renderer.
     */
    private static NativeAdBuilder buildNativeRenderer(RendererConfig config) {

        if (config == null) {
            return null;
        }

        // Each view id from the config is copied onto a ViewBinder for the layout, and the binder
        // is wrapped in a static native renderer.
        return new NativeAdBuilder().withRenderer(new MoPubStaticNativeAdRenderer(
                new ViewBinder.Builder(config.layoutId)
                        .iconImageId(config.iconImageId)
                        .mainImageId(config.mainImageId)
                        .titleId(config.titleId)
                        .textId(config.textId)
                        .callToActionId(config.callToActionId)
                        .build()));
    }
}

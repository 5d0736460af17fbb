package unnamed;

import android.content.Context;

import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.ViewBinder;
import com.app.ness.StringDecoder;
import com.dalralor.ness.data.AdConfig2;
import com.dalralor.ness.data.AdConfigBuilder;
import com.calleto.android.DebugLog;

public class NativeAdHelper {

    public static void sendSdkEvent(Context context, com.bumptech.glide.load.engine.bitmap_recycle.F5WJUH adSource, TaskListener callback) {

        final AdInstance adSetting = adSource.X7Jtfr();
        AdConfigBuilder configBuilder = new AdConfigBuilder(context, adSetting.getAdKey(), callback);

        AdConfig2 adRequest = configBuilder.setDebug(true)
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

    public static boolean checkSessionState() {

        if (com.facebook.internal.TsCNwL.PgARr0 > 0) {
            // get session state
            final com.facebook.internal.RnbByE sessionState = ABTestManager.getInstance()
                    .get(com.facebook.internal.TsCNwL.PgARr0, com.facebook.internal.RnbByE.class);

            if (sessionState != null && sessionState.TsCNwL()) {
                DebugLog.v(StringDecoder.decode(""), StringDecoder.decode(""));
                return true;
            }
        }

        DebugLog.v(StringDecoder.decode(""), StringDecoder.decode("") + com.facebook.internal.TsCNwL.PgARr0);
        return false;
    }

    private static NativeAdBuilder buildNativeRenderer(RendererConfig config) {

        if (config == null) {
            return null;
        }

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

/*
 * Stand-in for the Mintegral SDK (com.mintegral.msdk), which is not served: only the members the
 * app calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mintegral.msdk.out;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.AdPlaceholder;

public class MtgNativeHandler {
    private static final String UNIT_ID = "unit_id";

    private final String unitId;
    private NativeListener.NativeAdListener listener;
    private NativeListener.NativeTrackingListener trackingListener;

    public MtgNativeHandler(Map<String, Object> properties, Context context) {
        this.unitId = String.valueOf(properties.get(UNIT_ID));
    }

    public static Map<String, Object> getNativeProperties(String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(UNIT_ID, unitId);
        return properties;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public void setTrackingListener(NativeListener.NativeTrackingListener listener) {
        this.trackingListener = listener;
    }

    public void load() {
        // Each load here yields exactly one placeholder campaign with template type 0, unlike the
        // SDK, which passes on the campaigns its server returns.
        AdPlaceholder.load("mintegral", () -> listener.onAdLoaded(Collections.singletonList(new Campaign(unitId)), 0),
                () -> listener.onAdLoadError(AdPlaceholder.NO_FILL));
    }

    /** Clicks on the views are ad clicks (the placeholder opens nothing); registering is the impression. */
    public void registerView(View view, List<View> clickableViews, Campaign campaign) {
        View.OnClickListener click = v -> {
            listener.onAdClick(campaign);
            if (trackingListener != null) {
                trackingListener.onStartRedirection(campaign, null);
                trackingListener.onFinishRedirection(campaign, null);
            }
        };
        view.setOnClickListener(click);
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(click);
        }
        AdPlaceholder.post(() -> listener.onLoggingImpression(0));
    }
}

/*
 * Stand-in for the Vungle SDK (com.vungle.warren), which is not served: only the members the app
 * calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.vungle.warren;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import standin.AdPlaceholder;

public class Vungle {
    private static Context context;
    private static final Set<String> loaded = new HashSet<>();

    /** Ads show on this context (a placeholder dialog when it is an activity). */
    public static void init(String appId, Context context) {
        Vungle.context = context;
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        AdPlaceholder.load("vungle", () -> {
            loaded.add(placementId);
            callback.onAdLoad(placementId);
        }, () -> callback.onError(placementId, new RuntimeException(AdPlaceholder.NO_FILL)));
    }

    public static boolean canPlayAd(String placementId) {
        return loaded.contains(placementId);
    }

    /**
     * config is ignored, and onAdEnd always reports completed as true.
     */
    public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {
        if (!loaded.remove(placementId)) {
            callback.onError(placementId, new IllegalStateException("not loaded"));
            return;
        }
        boolean[] clicked = {false};
        AdPlaceholder.show(context, placementId, () -> callback.onAdStart(placementId),
                () -> clicked[0] = true, () -> callback.onAdEnd(placementId, true, clicked[0]));
    }
}

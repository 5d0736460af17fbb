/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served: only the
 * members the app calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;

public class NativeAppInstallAdView extends NativeAdView {
    public NativeAppInstallAdView(Context context) {
        super(context);
    }

    /**
     * Ignores the view, unlike the real SDK.
     */
    public void setIconView(View view) {
    }
}

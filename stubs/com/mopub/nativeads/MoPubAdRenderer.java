/*
 * Stand-in for the MoPub SDK (com.mopub), which is not served: only the members the app calls.
 * Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface MoPubAdRenderer {
    View createAdView(Context context, ViewGroup parent);

    void renderAdView(View view, NativeAd ad);
}

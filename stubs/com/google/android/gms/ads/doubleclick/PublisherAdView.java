/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served: only the
 * members the app calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.BaseAdView;

public class PublisherAdView extends BaseAdView {
    public PublisherAdView(Context context) {
        super(context);
    }
}

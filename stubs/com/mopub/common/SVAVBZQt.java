/*
 * Stand-in for the MoPub SDK (com.mopub), which is not served: only the members the app calls.
 * Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mopub.common;

import android.content.Context;

/** The SDK's start: it keeps the application context. */
public class SVAVBZQt {
    private static Context context;

    public static void a(Context context) {
        SVAVBZQt.context = context.getApplicationContext();
    }
}

/*
 * Stand-in for the MoPub SDK (com.mopub), which is not served: only the members the app calls.
 * Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mopub.common;

import android.app.Activity;

public class MoPub {
    private static Activity activity;

    public static void onCreate(Activity activity) {
        MoPub.activity = activity;
    }

    /** The activity last handed to onCreate: rewarded videos show on it. */
    public static Activity getActivity() {
        return activity;
    }
}

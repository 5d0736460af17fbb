/*
 * Stand-in for the Mintegral SDK (com.mintegral.msdk), which is not served: only the members the
 * app (the offer wall adapter) calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mintegral.msdk.base.b;

import android.content.Context;

/** The SDK's database. */
public class i {
    private static i instance;

    public static synchronized i a(Context context) {
        if (instance == null) {
            instance = new i();
        }
        return instance;
    }
}

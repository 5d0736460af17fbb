/*
 * Stand-in for the Mintegral SDK (com.mintegral.msdk), which is not served: only the members the
 * app (the offer wall adapter) calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mintegral.msdk.base.utils;

import android.text.TextUtils;

/** Text checks. */
public class v {
    public static boolean a(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean b(String text) {
        return !TextUtils.isEmpty(text);
    }
}

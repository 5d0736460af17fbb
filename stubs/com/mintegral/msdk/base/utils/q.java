/*
 * Stand-in for the Mintegral SDK (com.mintegral.msdk), which is not served: only the members the
 * app (the offer wall adapter) calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mintegral.msdk.base.utils;

import com.mintegral.msdk.base.common.net.l;

/** Request parameter helpers. */
public class q {
    public static void a(l params, String key, String value) {
        params.put(key, value == null ? "" : value);
    }
}

/*
 * Stand-in for the Mintegral SDK (com.mintegral.msdk), which is not served: only the members the
 * app (the offer wall adapter) calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mintegral.msdk.b;

/** The stored settings; none are stored, so the defaults apply. */
public class b {
    public static void a() {
    }

    public static d c(String appId, String unitId) {
        return null;
    }

    public static a_2 b(String appId) {
        return null;
    }

    public static a_2 b() {
        return new a_2();
    }
}

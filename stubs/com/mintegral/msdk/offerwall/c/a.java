/*
 * Stand-in for the Mintegral SDK (com.mintegral.msdk), which is not served: only the members the
 * app (the offer wall adapter) calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mintegral.msdk.offerwall.c;

/** The offer wall's session id from the last response. */
public class a {
    public static String a_3 = "";
}

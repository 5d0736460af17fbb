/*
 * Stand-in for the Mintegral SDK (com.mintegral.msdk), which is not served: only the members the
 * app (the offer wall adapter) calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mintegral.msdk.base.common;

/** The SDK's server addresses: this machine. */
public class a_2 {
    public static final String h = "http://localhost/openapi/ad/v3";
}

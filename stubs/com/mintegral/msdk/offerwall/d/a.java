/*
 * Stand-in for the Mintegral SDK (com.mintegral.msdk), which is not served: only the members the
 * app (the offer wall adapter) calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mintegral.msdk.offerwall.d;

/** Told when the offer wall's campaigns loaded, or why not. */
public interface a {
    void a();

    void a(String reason);
}

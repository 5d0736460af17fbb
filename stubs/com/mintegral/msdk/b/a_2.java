/*
 * Stand-in for the Mintegral SDK (com.mintegral.msdk), which is not served: only the members the
 * app (the offer wall adapter) calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mintegral.msdk.b;

/** An app's settings: how long (s) cached campaigns stay valid. */
public class a_2 {
    public long aD() {
        return 3600;
    }
}

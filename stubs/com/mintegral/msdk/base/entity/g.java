/*
 * Stand-in for the Mintegral SDK (com.mintegral.msdk), which is not served: only the members the
 * app (the offer wall adapter) calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mintegral.msdk.base.entity;

/** A campaign whose app is installed. */
public class g {
    public final String a;
    public final String b;

    public g(String campaignId, String packageName) {
        this.a = campaignId;
        this.b = packageName;
    }
}

/*
 * Stand-in for the Mintegral SDK (com.mintegral.msdk), which is not served: only the members the
 * app (the offer wall adapter) calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mintegral.msdk.offerwall.f;

import com.mintegral.msdk.base.entity.CampaignUnit;

/** A campaign request's answer. */
public abstract class b {
    public abstract void a(CampaignUnit unit);

    public abstract void a(int errorCode, String message);
}

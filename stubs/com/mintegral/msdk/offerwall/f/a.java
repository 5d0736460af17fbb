/*
 * Stand-in for the Mintegral SDK (com.mintegral.msdk), which is not served: only the members the
 * app (the offer wall adapter) calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mintegral.msdk.offerwall.f;

import android.content.Context;

import com.mintegral.msdk.base.common.net.l;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.CampaignUnit;

import java.util.ArrayList;

import standin.AdPlaceholder;

/** Asks for campaigns: answers with one placeholder campaign for the unit, later on the main thread. */
public class a {
    public a(Context context) {
    }

    public void a(String url, l params, b callback) {
        String unitId = params.get("unit_id");
        AdPlaceholder.load("mintegral", () -> {
            ArrayList<CampaignEx> ads = new ArrayList<>();
            ads.add(new CampaignEx(unitId + "-1"));
            callback.a(new CampaignUnit(ads, "session-" + unitId));
        }, () -> callback.a(204, AdPlaceholder.NO_FILL));
    }
}

/*
 * Stand-in for the Mintegral SDK (com.mintegral.msdk), which is not served: only the members the
 * app (the offer wall adapter) calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mintegral.msdk.offerwall.b;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The offer wall's campaign cache, by unit, with the time each was stored. */
public class a {
    private static final a INSTANCE = new a();
    private final Map<String, List<CampaignEx>> campaigns = new HashMap<>();
    private final Map<String, Long> storedAt = new HashMap<>();

    public static a a() {
        return INSTANCE;
    }

    public synchronized void a(String unitId, List<CampaignEx> list) {
        campaigns.put(unitId, new ArrayList<>(list));
        storedAt.put(unitId, System.currentTimeMillis());
    }

    public synchronized List<CampaignEx> a(String unitId) {
        List<CampaignEx> list = campaigns.get(unitId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** The cached campaigns' ids. */
    public synchronized List<String> b(String unitId) {
        List<String> ids = new ArrayList<>();
        for (CampaignEx campaign : a(unitId)) {
            ids.add(campaign.getId());
        }
        return ids;
    }

    /** Drops the unit's campaigns stored longer ago than expireMillis. */
    public synchronized void a(long expireMillis, String unitId) {
        Long at = storedAt.get(unitId);
        if (at != null && System.currentTimeMillis() - at > expireMillis) {
            campaigns.remove(unitId);
            storedAt.remove(unitId);
        }
    }
}

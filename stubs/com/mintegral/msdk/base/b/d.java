/*
 * Stand-in for the Mintegral SDK (com.mintegral.msdk), which is not served: only the members the
 * app (the offer wall adapter) calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mintegral.msdk.base.b;

import java.util.HashMap;
import java.util.Map;

/** The campaigns clicked through to install (ttc), by unit. */
public class d {
    private static final d INSTANCE = new d();
    private final Map<String, String> ids = new HashMap<>();

    public static d a(i database) {
        return INSTANCE;
    }

    /** Drops the old entries. */
    public void c() {
        ids.clear();
    }

    public String a(String unitId) {
        String value = ids.get(unitId);
        return value == null ? "" : value;
    }
}

/*
 * Stand-in for the Mintegral SDK (com.mintegral.msdk), which is not served: only the members the
 * app (the offer wall adapter) calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mintegral.msdk.base.b;

import java.util.ArrayList;
import java.util.List;

/** Campaign ids already shown, to exclude. */
public class o {
    private static final o INSTANCE = new o();

    public static o c() {
        return INSTANCE;
    }

    public List<String> a(String unitId) {
        return new ArrayList<>();
    }
}

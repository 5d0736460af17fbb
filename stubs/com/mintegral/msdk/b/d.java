/*
 * Stand-in for the Mintegral SDK (com.mintegral.msdk), which is not served: only the members the
 * app (the offer wall adapter) calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mintegral.msdk.b;

/** A unit's settings: how many ads to ask for (q) and to keep (r). */
public class d {
    private final int adNum;
    private final int keepNum;

    public d(int adNum, int keepNum) {
        this.adNum = adNum;
        this.keepNum = keepNum;
    }

    public static d d(String unitId) {
        return new d(20, 10);
    }

    public int q() {
        return adNum;
    }

    public int r() {
        return keepNum;
    }
}

package com.mopub.mobileads;

/**
 * The promo overlay settings: p, the most promos a day (0: no limit), and q, which promo design
 * to show (0 reward panel, 1 interstitial, 2 plain panel, 3 gift).
 */
public class b {
    public int p;
    public int q;
}

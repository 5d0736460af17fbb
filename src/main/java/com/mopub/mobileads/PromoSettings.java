/*
 * Plain mutable holder; nothing here checks either value, so readers must handle any int.
 */
package com.mopub.mobileads;

/**
 * The promo overlay settings: maxPerDay, the most promos a day (0: no limit), and design, which promo design
 * to show (0 reward panel, 1 interstitial, 2 plain panel, 3 gift).
 */
public class PromoSettings {
    public int maxPerDay;
    public int design;
}

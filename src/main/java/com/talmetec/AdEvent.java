package com.talmetec;

/**
 * What the promotion server answers with when it has an ad (see unnamed.AdItem).
 */
public class AdEvent {
}

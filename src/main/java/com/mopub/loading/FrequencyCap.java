package com.mopub.loading;

import unnamed.CounterStore;

/**
 * Counts the ad screens left before their ad showed, for the frequency rules.
 */
class FrequencyCap {
    static void incrementCount(String key) {
        CounterStore.increment(key);
    }
}

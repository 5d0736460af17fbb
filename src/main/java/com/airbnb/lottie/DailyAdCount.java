package com.airbnb.lottie;

import unnamed.CounterStore;

/**
 * Starts the day's ad count afresh when the day has changed.
 */
public class DailyAdCount {
    public static void refresh() {
        CounterStore.refresh(com.bumptech.glide.load.MaxCountRule.COUNT_KEY, 0);
    }
}

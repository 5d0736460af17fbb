/*
 * Refuses a show until CounterStore.isFresh accepts the slot's counter key for the instance's
 * interval, persist flag and code. Otherwise it defers to ShowRule.allowsShow, and after each show
 * it records the persist flag for the key.
 */
package com.bumptech.glide.load;

import android.support.annotation.NonNull;

import com.app.ness.StringDecoder;

import unnamed.AdInstance;
import unnamed.AnalyticsTracker;
import unnamed.CounterStore;
import unnamed.Diagnostics;

/**
 * Allows a show once the slot's interval has passed since its last show.
 */
public class c6lLoD extends ShowRule
{
    private long interval;
    private int errorCode;
    /**
     * Passed to the freshness check and set again on each show, but never changed by update.
     */
    private boolean persist;
    
    public c6lLoD(@NonNull final ShowRule next, @NonNull final AdInstance adInstance, final boolean persist) {
        this(next, adInstance, false, persist);
    }
    
    public c6lLoD(@NonNull final ShowRule next, @NonNull final AdInstance adInstance, final boolean trackEvents, final boolean persist) {
        // The base rule always gets false for keepsCount, so the persist argument is kept here
        // instead.
        super(next, adInstance, trackEvents, false);
        this.interval = adInstance.getInterval();
        // Captured once; update refreshes only the interval, so a changed code is not picked up.
        this.errorCode = adInstance.getCode();
        this.persist = persist;
    }
    
    @Override
    public boolean allowsShow() {
        if (!CounterStore.isFresh(this.counterKey, this.interval, this.persist, this.errorCode)) {
            return false;
        }
        if (this.trackEvents) {
            AnalyticsTracker.trackEvent(StringDecoder.decode(""));
        }
        if (this.instance.getCode() == 22007) {
            Diagnostics.log(StringDecoder.decode(""));
        }
        if (this.instance.getCode() == 22005) {
            Diagnostics.log(StringDecoder.decode(""));
        }
        return super.allowsShow();
    }
    
    @Override
    public void update(final AdInstance adInstance) {
        super.update(adInstance);
        this.interval = adInstance.getInterval();
    }
    
    @Override
    public void onShown() {
        super.onShown();
        // Runs after the base onShown, so the persist flag is set once the base rule has recorded
        // the show.
        CounterStore.setPersist(this.counterKey, this.persist);
    }
}

/*
 * Lets a show through only on every n-th chance, with n read from the instance's getAttempts
 * value. allowsShow passes the decision on to ShowRule.allowsShow only when the counter check
 * fails and n is non-zero. onShown resets the counter to zero, so counting starts again after each
 * real show.
 */
package com.bumptech.glide.load;

import android.support.annotation.NonNull;

import com.app.ness.StringDecoder;
import com.calleto.android.DebugLog;

import unnamed.AdInstance;
import unnamed.AnalyticsTracker;
import unnamed.CounterStore;
import unnamed.Diagnostics;

/**
 * Allows a show only at every n-th chance (everyNth), counted from the slot's last show.
 */
public class qEe1iZ extends ShowRule
{
    /**
     * Re-read on update, and zero means every call is refused.
     */
    private int everyNth;
    
    public qEe1iZ(@NonNull final ShowRule next, @NonNull final AdInstance adInstance, final boolean keepsCount) {
        this(next, adInstance, false, keepsCount);
    }
    
    public qEe1iZ(@NonNull final ShowRule next, @NonNull final AdInstance adInstance, final boolean trackEvents, final boolean keepsCount) {
        super(next, adInstance, trackEvents, keepsCount);
        this.everyNth = adInstance.getAttempts();
    }
    
    @Override
    public boolean allowsShow() {
        this.initCounter();
        // The check is inverted compared with the daily cap rule: isCurrent returning false is
        // what allows the show, and a true result or n of zero falls through to refusal below.
        if (!CounterStore.isCurrent(this.counterKey, this.everyNth, 0) && this.everyNth != 0) {
            if (this.trackEvents) {
                AnalyticsTracker.trackEvent(StringDecoder.decode(""));
            }
            if (this.instance.getCode() == 22007) {
                Diagnostics.log(StringDecoder.decode(""));
            }
            if (this.instance.getCode() == 22005) {
                Diagnostics.log(StringDecoder.decode(""));
            }
            // The tracking and diagnostics above run only on this passing path.
            return super.allowsShow();
        }
        if (DebugLog.isEnabled()) {
            DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + this.everyNth + StringDecoder.decode("") + this.counterKey + StringDecoder.decode("") + CounterStore.get(this.counterKey, 0));
        }
        return false;
    }
    
    @Override
    public void update(final AdInstance adInstance) {
        super.update(adInstance);
        this.everyNth = adInstance.getAttempts();
    }
    
    @Override
    public void onShown() {
        super.onShown();
        // Runs after the base onShown, so the counter restarts from zero for the next run of n
        // chances.
        CounterStore.reset(this.counterKey, 0);
    }
}

/*
 * Checks a per-slot counter against the instance's daily cap before an ad may show. On a failed
 * check it refuses at once; otherwise it may send an analytics event, logs diagnostics for two
 * instance codes, and returns what ShowRule.allowsShow decides.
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
 * Allows at most the slot's daily cap of shows a day.
 */
public class X7Jtfr extends ShowRule
{
    /**
     * Read from getDailyCap at construction and on each update, then used as the bound for the
     * counter check.
     */
    private int dailyLimit;
    
    public X7Jtfr(@NonNull final ShowRule next, @NonNull final AdInstance adInstance, final boolean keepsCount) {
        // This shorter form turns event tracking off.
        this(next, adInstance, false, keepsCount);
    }
    
    public X7Jtfr(@NonNull final ShowRule next, @NonNull final AdInstance adInstance, final boolean trackEvents, final boolean keepsCount) {
        super(next, adInstance, trackEvents, keepsCount);
        this.dailyLimit = adInstance.getDailyCap();
    }
    
    @Override
    public boolean allowsShow() {
        // Runs before the refresh and the check, since both read counterKey.
        this.initCounter();
        CounterStore.refresh(this.counterKey, 0);
        // A failed check returns false here, so the analytics event and the later rules are
        // skipped.
        if (!CounterStore.isCurrent(this.counterKey, this.dailyLimit, 0)) {
            if (DebugLog.isEnabled()) {
                DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + this.dailyLimit + StringDecoder.decode("") + this.counterKey + StringDecoder.decode("") + CounterStore.get(this.counterKey, 0));
            }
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
        this.dailyLimit = adInstance.getDailyCap();
    }
}

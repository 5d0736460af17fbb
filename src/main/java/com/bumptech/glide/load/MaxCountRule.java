package com.bumptech.glide.load;

import com.app.ness.StringDecoder;
import com.calleto.android.DebugLog;

import unnamed.AdInstance;
import unnamed.AnalyticsTracker;
import unnamed.CounterStore;
import unnamed.Diagnostics;

/**
 * Allows at most the slot's max count of ad shows, counted over all slots (COUNT_KEY).
 */
public class MaxCountRule extends ShowRule
{
    private int maxCount;
    public static final String COUNT_KEY;
    
    public MaxCountRule(final ShowRule next, final AdInstance options) {
        super(next);
        this.maxCount = options.getMaxCount();
        this.instance = options;
    }
    
    @Override
    public boolean allowsShow() {
        if (this.maxCount > 0 && this.count() >= this.maxCount) {
            if (DebugLog.isEnabled()) {
                DebugLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + this.count() + StringDecoder.decode("") + this.maxCount);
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
        this.maxCount = adInstance.getMaxCount();
    }
    
    private int count() {
        return CounterStore.get(COUNT_KEY, 0);
    }
    
    public static void resetCount() {
        CounterStore.reset(COUNT_KEY, 0);
    }
    
    static {
        COUNT_KEY = StringDecoder.decode("");
    }
}

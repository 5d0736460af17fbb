package com.bumptech.glide.load;

import android.support.annotation.NonNull;

import unnamed.AdInstance;
import unnamed.CounterStore;

/**
 * One link of an ad slot's chain of show rules: a show is allowed when this rule and the rules
 * after it allow it. A rule that keeps a counter keys it by the slot's code and the rule's class name.
 */
public class ShowRule
{
    protected boolean trackEvents;
    protected ShowRule next;
    protected boolean keepsCount;
    protected String counterKey;
    protected AdInstance instance;
    
    public ShowRule(@NonNull final ShowRule next, final AdInstance options, final boolean trackEvents, final boolean keepsCount) {
        this(next);
        this.trackEvents = trackEvents;
        this.keepsCount = keepsCount;
        this.counterKey = options.getCode() + this.getClass().getName();
        this.instance = options;
    }
    
    public ShowRule(final ShowRule next) {
        this();
        this.next = next;
    }
    
    public ShowRule() {
    }
    
    public boolean allowsShow() {
        return this.next == null || this.next.allowsShow();
    }
    
    public void onShown() {
        if (this.next != null) {
            this.next.onShown();
        }
    }
    
    public void update(final AdInstance adInstance) {
        if (this.next != null) {
            this.next.update(adInstance);
        }
    }
    
    void initCounter() {
        if (!this.keepsCount || CounterStore.contains(this.counterKey)) {
            return;
        }
        CounterStore.put(this.counterKey, 0);
    }
}

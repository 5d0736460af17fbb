package com.bumptech.glide.load;

import android.support.annotation.NonNull;

import com.app.ness.StringDecoder;

import unnamed.AdInstance;
import unnamed.AnalyticsTracker;
import unnamed.NetworkState;
import unnamed.CounterStore;
import unnamed.Diagnostics;

/**
 * Allows a show once the global interval has passed since any ad was shown, and, when asked,
 * only while online.
 */
public class GlobalIntervalRule extends ShowRule
{
    private int errorCode;
    private long interval;
    private boolean requiresNetwork;
    
    public GlobalIntervalRule(@NonNull final ShowRule next, @NonNull final AdInstance adInstance, final boolean requiresNetwork) {
        this(next, adInstance, false, requiresNetwork);
    }
    
    public GlobalIntervalRule(@NonNull final ShowRule next, @NonNull final AdInstance adInstance, final boolean trackEvents, final boolean requiresNetwork) {
        super(next, adInstance, trackEvents, false);
        this.interval = adInstance.getGlobalInterval();
        this.errorCode = adInstance.getCode();
        this.requiresNetwork = requiresNetwork;
    }
    
    @Override
    public boolean allowsShow() {
        if (this.requiresNetwork && !NetworkState.getInstance().isOnline()) {
            NetworkState.getInstance().onOffline();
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
        if (!CounterStore.isGloballyFresh(this.interval, this.requiresNetwork, this.errorCode)) {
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
        this.interval = adInstance.getGlobalInterval();
    }
}

package com.bumptech.glide.load;

import android.support.annotation.NonNull;

import com.app.ness.StringDecoder;

import unnamed.AdInstance;
import unnamed.AnalyticsTracker;
import unnamed.NetworkState;
import unnamed.CounterStore;
import unnamed.Diagnostics;

public class F5WJUH extends TsCNwL
{
    private int hDtKjb;
    private long PgARr0;
    private boolean ZZ3rF;
    
    public F5WJUH(@NonNull final TsCNwL loadStep, @NonNull final AdInstance adInstance, final boolean requiresNetwork) {
        this(loadStep, adInstance, false, requiresNetwork);
    }
    
    public F5WJUH(@NonNull final TsCNwL loadStep, @NonNull final AdInstance adInstance, final boolean debugLogging, final boolean requiresNetwork) {
        super(loadStep, adInstance, debugLogging, false);
        this.PgARr0 = adInstance.getGlobalInterval();
        this.hDtKjb = adInstance.getCode();
        this.ZZ3rF = requiresNetwork;
    }
    
    @Override
    public boolean TsCNwL() {
        if (this.ZZ3rF && !NetworkState.getInstance().isOnline()) {
            NetworkState.getInstance().onOffline();
            return false;
        }
        if (this.TsCNwL_2) {
            AnalyticsTracker.trackEvent(StringDecoder.decode(""));
        }
        if (this.xOurZ.getCode() == 22007) {
            Diagnostics.log(StringDecoder.decode(""));
        }
        if (this.xOurZ.getCode() == 22005) {
            Diagnostics.log(StringDecoder.decode(""));
        }
        if (!CounterStore.isGloballyFresh(this.PgARr0, this.ZZ3rF, this.hDtKjb)) {
            return false;
        }
        if (this.TsCNwL_2) {
            AnalyticsTracker.trackEvent(StringDecoder.decode(""));
        }
        if (this.xOurZ.getCode() == 22007) {
            Diagnostics.log(StringDecoder.decode(""));
        }
        if (this.xOurZ.getCode() == 22005) {
            Diagnostics.log(StringDecoder.decode(""));
        }
        return super.TsCNwL();
    }
    
    @Override
    public void TsCNwL(final AdInstance adInstance) {
        super.TsCNwL(adInstance);
        this.PgARr0 = adInstance.getGlobalInterval();
    }
}

package com.bumptech.glide.load;

import android.support.annotation.NonNull;

import com.app.ness.StringDecoder;
import com.calleto.android.DebugLog;

import unnamed.AdInstance;
import unnamed.AnalyticsTracker;
import unnamed.CounterStore;
import unnamed.Diagnostics;

public class X7Jtfr extends TsCNwL
{
    private int PgARr0;
    
    public X7Jtfr(@NonNull final TsCNwL loadStep, @NonNull final AdInstance adInstance, final boolean useDiskCache) {
        this(loadStep, adInstance, false, useDiskCache);
    }
    
    public X7Jtfr(@NonNull final TsCNwL loadStep, @NonNull final AdInstance adInstance, final boolean debugLogging, final boolean useDiskCache) {
        super(loadStep, adInstance, debugLogging, useDiskCache);
        this.PgARr0 = adInstance.getDailyCap();
    }
    
    @Override
    public boolean TsCNwL() {
        this.v0mfPQ();
        CounterStore.refresh(this.drXS2, 0);
        if (!CounterStore.isCurrent(this.drXS2, this.PgARr0, 0)) {
            if (DebugLog.isEnabled()) {
                DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + this.PgARr0 + StringDecoder.decode("") + this.drXS2 + StringDecoder.decode("") + CounterStore.get(this.drXS2, 0));
            }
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
        this.PgARr0 = adInstance.getDailyCap();
    }
}

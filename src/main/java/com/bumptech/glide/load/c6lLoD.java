package com.bumptech.glide.load;

import android.support.annotation.NonNull;

import com.app.ness.StringDecoder;

import unnamed.AdInstance;
import unnamed.AnalyticsTracker;
import unnamed.CounterStore;
import unnamed.Diagnostics;

public class c6lLoD extends TsCNwL
{
    private long PgARr0;
    private int hDtKjb;
    private boolean ZZ3rF;
    
    public c6lLoD(@NonNull final TsCNwL loadStep, @NonNull final AdInstance adInstance, final boolean persistOnRelease) {
        this(loadStep, adInstance, false, persistOnRelease);
    }
    
    public c6lLoD(@NonNull final TsCNwL loadStep, @NonNull final AdInstance adInstance, final boolean debugLogging, final boolean persistOnRelease) {
        super(loadStep, adInstance, debugLogging, false);
        this.PgARr0 = adInstance.getInterval();
        this.hDtKjb = adInstance.getCode();
        this.ZZ3rF = persistOnRelease;
    }
    
    @Override
    public boolean TsCNwL() {
        if (!CounterStore.isFresh(this.drXS2, this.PgARr0, this.ZZ3rF, this.hDtKjb)) {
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
        this.PgARr0 = adInstance.getInterval();
    }
    
    @Override
    public void X7Jtfr() {
        super.X7Jtfr();
        CounterStore.setPersist(this.drXS2, this.ZZ3rF);
    }
}

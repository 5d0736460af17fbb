package com.bumptech.glide.load;

import com.app.ness.StringDecoder;
import com.calleto.android.DebugLog;

import unnamed.AdInstance;
import unnamed.AnalyticsTracker;
import unnamed.CounterStore;
import unnamed.Diagnostics;

public class hDtKjb extends TsCNwL
{
    private int ZZ3rF;
    public static final String PgARr0;
    
    public hDtKjb(final TsCNwL loadStep, final AdInstance options) {
        super(loadStep);
        this.ZZ3rF = options.getMaxCount();
        this.xOurZ = options;
    }
    
    @Override
    public boolean TsCNwL() {
        if (this.ZZ3rF > 0 && this.xOurZ() >= this.ZZ3rF) {
            if (DebugLog.isEnabled()) {
                DebugLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + this.xOurZ() + StringDecoder.decode("") + this.ZZ3rF);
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
        this.ZZ3rF = adInstance.getMaxCount();
    }
    
    private int xOurZ() {
        return CounterStore.get(hDtKjb.PgARr0, 0);
    }
    
    public static void drXS2() {
        CounterStore.reset(hDtKjb.PgARr0, 0);
    }
    
    static {
        PgARr0 = StringDecoder.decode("");
    }
}

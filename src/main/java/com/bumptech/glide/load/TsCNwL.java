package com.bumptech.glide.load;

import android.support.annotation.NonNull;

import unnamed.AdInstance;
import unnamed.CounterStore;

public class TsCNwL
{
    protected boolean TsCNwL_2;
    protected TsCNwL v0mfPQ;
    protected boolean X7Jtfr;
    protected String drXS2;
    protected AdInstance xOurZ;
    
    public TsCNwL(@NonNull final TsCNwL parent, final AdInstance options, final boolean debugLogging, final boolean useDiskCache) {
        this(parent);
        this.TsCNwL_2 = debugLogging;
        this.X7Jtfr = useDiskCache;
        this.drXS2 = options.getCode() + this.getClass().getName();
        this.xOurZ = options;
    }
    
    public TsCNwL(final TsCNwL parent) {
        this();
        this.v0mfPQ = parent;
    }
    
    public TsCNwL() {
    }
    
    public boolean TsCNwL() {
        return this.v0mfPQ == null || this.v0mfPQ.TsCNwL();
    }
    
    public void X7Jtfr() {
        if (this.v0mfPQ != null) {
            this.v0mfPQ.X7Jtfr();
        }
    }
    
    public void TsCNwL(final AdInstance adInstance) {
        if (this.v0mfPQ != null) {
            this.v0mfPQ.TsCNwL(adInstance);
        }
    }
    
    void v0mfPQ() {
        if (!this.X7Jtfr || CounterStore.contains(this.drXS2)) {
            return;
        }
        CounterStore.put(this.drXS2, 0);
    }
}

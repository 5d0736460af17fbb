package io.fabric.sdk.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.fabric.sdk.android.services.common.IdManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class F5WJUH {
    private final Context TsCNwL;
    private GIiaXw[] X7Jtfr;
    private String ZZ3rF;
    private io.fabric.sdk.android.services.concurrency.zk1Pd v0mfPQ;
    private Handler drXS2;
    private Logger xOurZ;
    private boolean PgARr0_2;
    private String hDtKjb;
    private T4REBf<Fabric> F5WJUH;

    public F5WJUH(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        this.TsCNwL = context;
    }

    public F5WJUH TsCNwL(GIiaXw... kits) {
        if (this.X7Jtfr != null) {
            throw new IllegalStateException("Kits already set.");
        }
        this.X7Jtfr = kits;
        return this;
    }

    public F5WJUH TsCNwL(boolean debuggable) {
        this.PgARr0_2 = debuggable;
        return this;
    }

    public Fabric TsCNwL() {
        if (this.v0mfPQ == null) {
            this.v0mfPQ = io.fabric.sdk.android.services.concurrency.zk1Pd.TsCNwL();
        }
        if (this.drXS2 == null) {
            this.drXS2 = new Handler(Looper.getMainLooper());
        }
        if (this.xOurZ == null) {
            if (this.PgARr0_2) {
                this.xOurZ = new DefaultLogger(3);
            } else {
                this.xOurZ = new DefaultLogger();
            }
        }
        if (this.hDtKjb == null) {
            this.hDtKjb = this.TsCNwL.getPackageName();
        }
        if (this.F5WJUH == null) {
            this.F5WJUH = T4REBf.drXS2;
        }

        Map kitsMap;
        if (this.X7Jtfr == null) {
            kitsMap = new HashMap<>();
        } else {
            kitsMap = Fabric.getKitMap(Arrays.asList(this.X7Jtfr));
        }
        Context appContext = this.TsCNwL.getApplicationContext();
        IdManager idManager = new IdManager(appContext, this.hDtKjb, this.ZZ3rF, kitsMap.values());
        return new Fabric(appContext, kitsMap, this.v0mfPQ, this.drXS2, this.xOurZ, this.PgARr0_2, this.F5WJUH, idManager, Fabric.extractActivity(this.TsCNwL));
    }
}

package io.fabric.sdk.android;

import android.content.Context;

import io.fabric.sdk.android.services.common.IdManager;
import io.fabric.sdk.android.services.concurrency.HgYaWr;

import java.io.File;
import java.util.Collection;

public abstract class GIiaXw<Result> implements Comparable {
    Fabric xOurZ;
    Context ZZ3rF;
    IdManager F5WJUH;
    EnFf3d<Result> PgARr0_2 = new EnFf3d<>(this);
    final io.fabric.sdk.android.services.concurrency.qEe1iZ c6lLoD;

    T4REBf<Result> hDtKjb;

    public GIiaXw() {
        this.c6lLoD = this.getClass().getAnnotation(io.fabric.sdk.android.services.concurrency.qEe1iZ.class);
    }

    public abstract String TsCNwL();

    public abstract String X7Jtfr();

    @Override
    public int compareTo(Object another) {
        return this.TsCNwL((GIiaXw) another);
    }

    void TsCNwL(Context context, Fabric fabric, T4REBf<Result> callback, IdManager idManager) {
        this.xOurZ = fabric;
        this.ZZ3rF = new c6lLoD(context, this.X7Jtfr(), this.qCaTq());
        this.hDtKjb = callback;
        this.F5WJUH = idManager;
    }

    final void GIiaXw() {
        this.PgARr0_2.TsCNwL(this.xOurZ.getExecutorService(), new Void[]{null});
    }

    protected IdManager oFW6j5() {
        return this.F5WJUH;
    }

    protected abstract Result PgARr0();

    protected void TsCNwL(Result result) {
    }

    protected void X7Jtfr(Result result) {
    }

    public Context bmiKTA() {
        return this.ZZ3rF;
    }

    public Fabric zk1Pd() {
        return this.xOurZ;
    }

    protected boolean b_() {
        return true;
    }

    public String qCaTq() {
        return ".Fabric" + File.separator + this.X7Jtfr();
    }

    public int TsCNwL(GIiaXw kit) {
        if (this.X7Jtfr(kit)) {
            return 1;
        } else if (kit.X7Jtfr(this)) {
            return -1;
        } else if (this.HgYaWr() && !kit.HgYaWr()) {
            return 1;
        } else if (this.HgYaWr() || !kit.HgYaWr()) {
            return 0;
        } else {
            return -1;
        }
    }

    boolean X7Jtfr(GIiaXw kit) {
        if (this.HgYaWr()) {
            Class[] dependencies = this.c6lLoD.TsCNwL();
            int count = dependencies.length;

            for (int i = 0; i < count; ++i) {
                Class clazz = dependencies[i];
                if (clazz.isAssignableFrom(kit.getClass())) {
                    return true;
                }
            }
        }

        return false;
    }

    boolean HgYaWr() {
        return this.c6lLoD != null;
    }

    protected Collection<HgYaWr> eKAKCj() {
        return this.PgARr0_2.v0mfPQ();
    }
}

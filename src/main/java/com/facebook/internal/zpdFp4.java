package com.facebook.internal;

/**
 * One ad network source of a placement and the ad forms (X7Jtfr) it serves.
 */
public class zpdFp4 {
    private String network;
    public zk1Pd X7Jtfr;

    private boolean is(String name) {
        return name.equals(network);
    }

    public boolean X7Jtfr() {
        return is("facebook");
    }

    public boolean v0mfPQ() {
        return is("admob");
    }

    public boolean drXS2() {
        return is("mopub");
    }

    public boolean xOurZ() {
        return is("unity");
    }

    public boolean PgARr0() {
        return is("upltv");
    }

    public boolean ZZ3rF() {
        return is("applovin");
    }

    public boolean hDtKjb() {
        return is("mintegral");
    }

    public boolean F5WJUH() {
        return is("vungle");
    }

    public boolean c6lLoD() {
        return is("awk");
    }
}

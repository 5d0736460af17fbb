/*
 * Identifies a source's network by exact, case-sensitive comparison against fixed lowercase names,
 * with one predicate per network.
 */
package com.facebook.internal;

/**
 * One ad network source of a placement and the ad forms (field X7Jtfr) it serves.
 */
public class AdNetworkSource {
    private String network;
    public AdForms X7Jtfr;

    private boolean is(String name) {
        // Calling equals on the literal side means a null network returns false instead of
        // throwing; Facebook with a capital F matches none of the predicates.
        return name.equals(network);
    }

    public boolean isFacebook() {
        return is("facebook");
    }

    public boolean isAdmob() {
        return is("admob");
    }

    public boolean isMopub() {
        return is("mopub");
    }

    public boolean isUnity() {
        return is("unity");
    }

    public boolean isUpltv() {
        return is("upltv");
    }

    public boolean isApplovin() {
        return is("applovin");
    }

    public boolean isMintegral() {
        return is("mintegral");
    }

    public boolean isVungle() {
        return is("vungle");
    }

    public boolean isAwk() {
        return is("awk");
    }
}

/*
 * Names the reasons an ad can be filtered out before display, giving each a fixed integer code
 * from 1 to 3 in declaration order.
 */
package com.dalralor.ness.adreport;

/**
 * Why a loaded ad was dropped before it was shown, with the code its report carries.
 */
public enum FilterReason {
    /** The app the ad needs is not installed or not enabled. */
    MAIN_UNAVAILABLE(1),
    /** The advertised app is already installed. */
    ALREADY_INSTALLED(2),
    /** A shortcut for the ad's url already exists. */
    SHORTCUT_EXISTS(3);

    /**
     * The code is set explicitly rather than taken from ordinal(), so reordering the constants
     * keeps the reported numbers.
     */
    private final int code;

    FilterReason(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

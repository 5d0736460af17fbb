package com.airbnb.lottie.model;

/**
 * An ad scene of the SDK.
 */
public class g extends AdScene {
    private static final g INSTANCE = new g();

    public static g getInstance() {
        return INSTANCE;
    }
}

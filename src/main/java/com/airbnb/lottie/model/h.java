package com.airbnb.lottie.model;

/**
 * An ad scene of the SDK.
 */
public class h extends AdScene {
    private static final h INSTANCE = new h();

    public static h a() {
        return INSTANCE;
    }
}

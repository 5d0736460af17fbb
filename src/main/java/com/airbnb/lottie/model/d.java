package com.airbnb.lottie.model;

/**
 * An ad scene of the SDK.
 */
public class d extends AdScene {
    private static final d INSTANCE = new d();

    public static d getInstance() {
        return INSTANCE;
    }
}

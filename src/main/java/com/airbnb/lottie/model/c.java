package com.airbnb.lottie.model;

/**
 * An ad scene of the SDK.
 */
public class c extends AdScene {
    private static final c INSTANCE = new c();

    public static c getInstance() {
        return INSTANCE;
    }
}

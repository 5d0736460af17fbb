package com.airbnb.lottie.model;

/**
 * An ad scene of the SDK.
 */
public class e extends AdScene {
    private static final e INSTANCE = new e();

    public static e getInstance() {
        return INSTANCE;
    }
}

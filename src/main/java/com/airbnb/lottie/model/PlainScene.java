package com.airbnb.lottie.model;

/**
 * An ad scene of the SDK.
 */
public class PlainScene extends AdScene {
    private static final PlainScene INSTANCE = new PlainScene();

    public static PlainScene getInstance() {
        return INSTANCE;
    }
}

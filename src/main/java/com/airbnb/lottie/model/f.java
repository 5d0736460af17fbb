package com.airbnb.lottie.model;

/**
 * An ad scene of the SDK.
 */
public class f extends AdScene {
    private static final f INSTANCE = new f();

    public static f getInstance() {
        return INSTANCE;
    }
}

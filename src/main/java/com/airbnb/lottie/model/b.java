package com.airbnb.lottie.model;

/**
 * The reward scene: b() is its id, shown in its prompt; c() whether it is on.
 */
public class b extends AdScene {
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    public int b() {
        return id;
    }

    public boolean c() {
        return enabled;
    }
}

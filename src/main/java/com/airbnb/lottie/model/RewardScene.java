package com.airbnb.lottie.model;

/**
 * The reward scene: getId() is its id, shown in its prompt; isEnabled() whether it is on.
 */
public class RewardScene extends AdScene {
    private static final RewardScene INSTANCE = new RewardScene();

    public static RewardScene getInstance() {
        return INSTANCE;
    }

    public int getId() {
        return id;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

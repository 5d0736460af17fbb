package com.airbnb.lottie.model;

/**
 * One place the ad SDK may show ads in (a scene), as set up from the ad config: its id, the
 * activity that shows the ad, a second activity for when that cannot, and whether it is on.
 */
public class AdScene {
    int id = -1;
    Class<?> activityClass;
    Class<?> fallbackClass;
    boolean enabled;

    public void setUp(int id, Class<?> activityClass, Class<?> fallbackClass, boolean enabled) {
        this.id = id;
        this.activityClass = activityClass;
        this.fallbackClass = fallbackClass;
        this.enabled = enabled;
    }

    /** The activity to show the scene's ad in: the main one, else the second; null when off. */
    public Class<?> target() {
        if (!enabled) {
            return null;
        }
        return activityClass != null ? activityClass : fallbackClass;
    }
}

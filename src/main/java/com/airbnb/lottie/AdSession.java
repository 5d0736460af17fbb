package com.airbnb.lottie;

/**
 * Starts a new session: the session's ad show count starts again.
 */
public class AdSession {
    public static void start() {
        com.bumptech.glide.load.MaxCountRule.resetCount();
    }
}

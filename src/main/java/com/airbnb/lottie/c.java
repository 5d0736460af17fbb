package com.airbnb.lottie;

/**
 * Starts a new session: the session's ad show count starts again.
 */
public class c {
    public static void a() {
        com.bumptech.glide.load.MaxCountRule.resetCount();
    }
}

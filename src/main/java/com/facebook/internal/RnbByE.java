package com.facebook.internal;

/**
 * The session state AB test bean: whether ads may autoplay in this session.
 */
public class RnbByE {
    private boolean autoplay;

    public boolean TsCNwL() {
        return autoplay;
    }
}

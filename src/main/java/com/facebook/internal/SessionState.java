/*
 * A bean with one boolean and only a getter, so autoplay reads false unless set externally.
 */
package com.facebook.internal;

/**
 * The session state AB test bean: whether ads may autoplay in this session.
 */
public class SessionState {
    private boolean autoplay;

    public boolean isAutoplay() {
        return autoplay;
    }
}

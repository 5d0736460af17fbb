/*
 * Declares a readiness callback and a pending-state query.
 */
package com.calleto.android;

public interface TaskHandler {
    void onReady();

    boolean isPending();
}

/*
 * The latch counts down only once, so the first setResult releases every waiting and later
 * awaitResult call, each returning at once.
 */
package com.crashlytics.android.core;

import java.util.concurrent.CountDownLatch;

/**
 * Holds the answer of a dialog that asks the user whether to send crash reports; awaitResult
 * blocks until setResult gives it.
 */
class DialogController
{
    private final CountDownLatch latch = new CountDownLatch(1);
    private volatile boolean result;
    
    void setResult(final boolean result) {
        // The result is stored before countDown, so a released waiter reads the value just set.
        this.result = result;
        this.latch.countDown();
    }
    
    boolean awaitResult() throws InterruptedException {
        this.latch.await();
        return this.result;
    }
}

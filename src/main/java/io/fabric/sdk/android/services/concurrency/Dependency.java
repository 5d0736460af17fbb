package io.fabric.sdk.android.services.concurrency;

/**
 * Work that other work can wait for.
 */
public interface Dependency {
    /**
     * Blocks until the work is done.
     */
    void await() throws InterruptedException;
}

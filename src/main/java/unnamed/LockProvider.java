/*
 * Hands out one static object for code that synchronizes on a shared monitor.
 */
package unnamed;

public final class LockProvider {
    private static final Object lock = new Object();

    public static final Object getLock() {
        return lock;
    }
}

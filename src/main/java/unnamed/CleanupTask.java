/*
 * cleanup takes nothing and returns nothing, so it reports no failure.
 */
package unnamed;

/**
 * Work to release when the app's SDKs shut down.
 */
public interface CleanupTask {
    void cleanup();
}

/*
 * CleanupTask whose cleanup shuts down SdkInitializer and discards any Throwable it throws, so
 * cleanup never propagates a failure.
 */
package unnamed;

import defpackage.SdkInitializer;

public class CleanupTaskImpl implements CleanupTask {

    public static CleanupTask create() {
        return new CleanupTaskImpl();
    }

    @Override
    public void cleanup() {
        try {
            SdkInitializer.shutdown();
        } catch (Throwable ignored) {
        }
    }
}

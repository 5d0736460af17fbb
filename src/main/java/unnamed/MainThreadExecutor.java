/*
 * Adapts ArchTaskExecutor's main-thread posting to the Executor interface, so code that takes an
 * executor can target the main thread.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs each command on the main thread, through ArchTaskExecutor.
 */
class MainThreadExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        ArchTaskExecutor.getInstance().postToMainThread(command);
    }
}

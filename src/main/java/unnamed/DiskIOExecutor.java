/*
 * Lets code that takes a plain Executor send its work to the disk IO path of ArchTaskExecutor's
 * shared instance.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs each command on the disk IO thread, through ArchTaskExecutor.
 */
class DiskIOExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        ArchTaskExecutor.getInstance().executeOnDiskIO(command);
    }
}

/*
 * Lazily created singleton TaskExecutor that forwards disk-I/O work, main-thread posting and
 * main-thread checks to a delegate. The delegate starts as a DefaultTaskExecutor.
 */
package unnamed;

import android.arch.core.executor.DefaultTaskExecutor;
import android.arch.core.executor.TaskExecutor;
import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;

import java.util.concurrent.Executor;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ArchTaskExecutor extends TaskExecutor {

    /**
     * Volatile, so the unlocked read in getInstance sees a fully constructed instance once another
     * thread has published it.
     */
    private static volatile ArchTaskExecutor sInstance;

    @NonNull
    private static final Executor sMainThread = new MainThreadExecutor();

    @NonNull
    private static final Executor sDiskIO = new DiskIOExecutor();

    @NonNull
    private TaskExecutor mDefaultTaskExecutor;

    /**
     * Every overridden method routes through this delegate.
     */
    @NonNull
    private TaskExecutor mDelegate;

    private ArchTaskExecutor() {
        mDefaultTaskExecutor = new DefaultTaskExecutor();
        mDelegate = mDefaultTaskExecutor;
    }

    /**
     * Returns an instance of the task executor.
     *
     * @return The singleton ArchTaskExecutor.
     */
    @NonNull
    public static ArchTaskExecutor getInstance() {
        // Fast path that skips the lock once the instance exists.
        if (sInstance != null) {
            return sInstance;
        }
        synchronized (ArchTaskExecutor.class) {
            // Checked again under the lock, so two threads racing past the first check still
            // create only one instance.
            if (sInstance == null) {
                sInstance = new ArchTaskExecutor();
            }
        }
        return sInstance;
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        mDelegate.executeOnDiskIO(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        mDelegate.postToMainThread(runnable);
    }

    @Override
    public boolean isMainThread() {
        return mDelegate.isMainThread();
    }
 }

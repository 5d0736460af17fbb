/*
 * Abstract store API; getInstance always returns the TaskDatabase singleton, so every caller
 * shares one SQLite-backed store.
 */
package unnamed;

import android.content.Context;

/**
 * Where TaskQueue keeps the events waiting for upload, keyed by their row id.
 */
public abstract class TaskStore {

    public static TaskStore getInstance(Context context) {
        return TaskDatabase.getInstance(context);
    }

    /**
     * Returns the new row id, or -1 when the record could not be stored.
     */
    public abstract long insert(StatRecord record);

    public abstract boolean updateRetryCount(long id, int retryCount);

    public abstract void delete(long id);
}

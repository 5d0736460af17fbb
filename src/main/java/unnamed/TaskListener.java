/*
 * Two callbacks, each given the QueuedTask that finished or was cancelled.
 */
package unnamed;

/**
 * Told when a loaded ad's task is used up (shown and done) or cancelled.
 */
public interface TaskListener {
    void onComplete(QueuedTask task);

    void onCancel(QueuedTask task);
}

/*
 * Each start call creates and starts a new WorkerThread and passes it this guard, and with it
 * callback.
 */
package unnamed;

/**
 * Runs callback once on its own WorkerThread.
 */
class ProcessGuard {
    final Runnable callback;

    ProcessGuard(Runnable callback) {
        this.callback = callback;
    }

    void start() {
        new WorkerThread(this).start();
    }
}

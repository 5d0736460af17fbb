/*
 * Thread that, when started, runs the guard's callback field as read at that moment.
 */
package unnamed;

class WorkerThread extends Thread {

    final ProcessGuard guard;

    WorkerThread(ProcessGuard guard) {
        super();
        this.guard = guard;
    }

    @Override
    public void run() {
        guard.callback.run();
    }
}

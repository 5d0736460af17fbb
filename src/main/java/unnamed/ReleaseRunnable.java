/*
 * Task that cancels the queued task of its ConversionListener's pending request, doing nothing if
 * no task is queued.
 */
package unnamed;

class ReleaseRunnable implements Runnable {
    final ConversionListener owner;

    ReleaseRunnable(ConversionListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.pendingRequest.queuedTask != null) {
            owner.pendingRequest.queuedTask.cancel();
        }
    }

}

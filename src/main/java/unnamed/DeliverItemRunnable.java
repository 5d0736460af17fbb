/*
 * Captures the dispatcher and a loaded item, so that running it later reports the item through the
 * dispatcher's listener as loaded.
 */
package unnamed;

/**
 * Hands a loaded item to the dispatcher's listener, on the dispatcher's handler thread.
 */
class DeliverItemRunnable implements Runnable {
    final ResultDispatcher dispatcher;
    final AdItem item;

    DeliverItemRunnable(ResultDispatcher dispatcher, AdItem item) {
        this.dispatcher = dispatcher;
        this.item = item;
    }

    @Override
    public void run() {
        dispatcher.listener.onLoaded(item);
    }
}

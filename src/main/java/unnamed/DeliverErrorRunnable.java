/*
 * Wraps the error name in a UrlHolder and passes it to the dispatcher's listener as a failed load,
 * at the time the runnable runs.
 */
package unnamed;

import com.talmetec.UrlHolder;

/**
 * Hands an error's name to the dispatcher's listener, on the dispatcher's handler thread.
 */
class DeliverErrorRunnable implements Runnable {
    final ResultDispatcher dispatcher;
    final String errorName;

    DeliverErrorRunnable(ResultDispatcher dispatcher, String errorName) {
        this.dispatcher = dispatcher;
        this.errorName = errorName;
    }

    @Override
    public void run() {
        dispatcher.listener.onLoadFailed(new UrlHolder(errorName));
    }
}

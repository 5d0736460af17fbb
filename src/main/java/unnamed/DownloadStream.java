/*
 * Holds the buffered source of a response body, its read state, and a listener that is told when
 * the body ends, along with whether the connection can be reused, the bytes read and any
 * IOException.
 */
package unnamed;

import java.io.IOException;

import okio.BufferedSource;
import okio.ForwardingTimeout;
import okio.Timeout;

/**
 * An HTTP/1 response read from a connection. state is 5 while the body is read and 6 once it is
 * done; the listener is told when the body stream finished.
 */
class DownloadStream {
    final BufferedSource source;
    int state;
    final StreamListener streamListener;

    interface StreamListener {
        void streamFinished(boolean reuseConnection, DownloadStream stream, long bytesRead, IOException e);
    }

    DownloadStream(BufferedSource source, StreamListener listener) {
        this.source = source;
        this.streamListener = listener;
    }

    /**
     * The stream's timeout stops applying to the source; the source gets none.
     */
    void detachTimeout(ForwardingTimeout timeout) {
        Timeout previous = timeout.delegate();
        timeout.setDelegate(Timeout.NONE);
        // The swapped-out delegate is cleared as well, so neither its deadline nor its timeout
        // stays set.
        previous.clearDeadline();
        previous.clearTimeout();
    }
}

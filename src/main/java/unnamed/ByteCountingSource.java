/*
 * Base okio Source that reads from a DownloadStream's source, adds each positive read count to
 * bytesRead, and exposes a ForwardingTimeout around that source's timeout. When a read throws,
 * closeWithError moves the stream from state 5 to state 6, detaches the timeout and reports the
 * count and error to the stream listener, then the exception is rethrown.
 */
package unnamed;

import java.io.IOException;

abstract class ByteCountingSource implements okio.Source {
    protected boolean closed;
    final DownloadStream connection;
    protected final okio.ForwardingTimeout sourceTimeout;
    protected long bytesRead;

    ByteCountingSource(DownloadStream source) {
        this.connection = source;
        this.sourceTimeout = new okio.ForwardingTimeout(source.source.timeout());
        this.bytesRead = 0L;
    }

    @Override
    public okio.Timeout timeout() {
        return this.sourceTimeout;
    }

    @Override
    public long read(okio.Buffer sink, long byteCount) throws IOException {
        try {
            long count = this.connection.source.read(sink, byteCount);
            if (count > 0L) {
                this.bytesRead += count;
            }

            return count;
        } catch (IOException e) {
            this.closeWithError(false, e);
            throw e;
        }
    }

    protected final void closeWithError(boolean closeSource, IOException e) throws IOException {
        // A stream already in state 6 returns at once, so a second failure reports nothing; any
        // state other than 5 or 6 throws.
        if (this.connection.state == 6) {
            return;
        }

        if (this.connection.state != 5) {
            throw new IllegalStateException("state: " + this.connection.state);
        }

        this.connection.detachTimeout(this.sourceTimeout);
        this.connection.state = 6;
        if (this.connection.streamListener != null) {
            // The listener receives the negation of closeSource, so the call from read passes
            // true.
            this.connection.streamListener.streamFinished(!closeSource, this.connection, this.bytesRead, e);
        }
    }
}

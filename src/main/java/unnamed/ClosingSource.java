/*
 * Reads a DownloadStream through the byte-counting parent and finishes the stream once the data
 * runs out or the reader closes early. Reaching end of data calls closeWithError(true, null),
 * while closing before that calls closeWithError(false, null).
 */
package unnamed;

import java.io.IOException;

class ClosingSource extends ByteCountingSource {
    private boolean exhausted;
    final DownloadStream stream;

    ClosingSource(DownloadStream stream) {
        super(stream);
        this.stream = stream;
    }

    @Override
    public long read(okio.Buffer sink, long byteCount) throws IOException {
        if (byteCount < 0) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        } else if (this.closed) {
            throw new IllegalStateException("closed");
        } else if (this.exhausted) {
            return -1;
        } else {
            long bytesRead = super.read(sink, byteCount);
            if (bytesRead != -1) {
                return bytesRead;
            }
            // Marked before finishing, so any later read returns -1 without touching the parent.
            this.exhausted = true;
            closeWithError(true, null);
            return -1;
        }
    }

    @Override
    public void close() throws IOException {
        if (!this.closed) {
            // After a full read the end was already reported by read, so only an early close
            // reports false.
            if (!this.exhausted) {
                closeWithError(false, null);
            }
            this.closed = true;
        }
    }
}

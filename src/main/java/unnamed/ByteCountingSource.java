package unnamed;

import java.io.IOException;

abstract class ByteCountingSource implements okio.scAutQ {
    protected boolean closed;
    final DownloadStream connection;
    protected final okio.oQTi sourceTimeout;
    protected long bytesRead;

    ByteCountingSource(DownloadStream source) {
        this.connection = source;
        this.sourceTimeout = new okio.oQTi(source.source.TsCNwL());
        this.bytesRead = 0L;
    }

    @Override
    public okio.bQ2uDN TsCNwL() {
        return this.sourceTimeout;
    }

    @Override
    public long TsCNwL(okio.PgARr0 sink, long byteCount) throws IOException {
        try {
            long count = this.connection.source.TsCNwL(sink, byteCount);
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
        if (this.connection.state == 6) {
            return;
        }

        if (this.connection.state != 5) {
            throw new IllegalStateException("state: " + this.connection.state);
        }

        this.connection.detachTimeout(this.sourceTimeout);
        this.connection.state = 6;
        if (this.connection.streamListener != null) {
            this.connection.streamListener.streamFinished(!closeSource, this.connection, this.bytesRead, e);
        }
    }
}

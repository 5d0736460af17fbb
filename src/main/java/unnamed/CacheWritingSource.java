/*
 * Copies an upstream response body into a disk cache entry while it is read. Each read appends the
 * fresh bytes to the cache sink, and the end of the stream closes that sink. A read failure or an
 * early close aborts the cache request instead. The closed flag ensures that only the first of
 * these outcomes acts on the cache.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;
import okhttp3.internal.cache.CacheRequest;
import okhttp3.internal.cache.DiskLruCache;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

class CacheWritingSource implements Source {
    boolean closed;
    final BufferedSink cacheSink;
    final DiskLruCache.Editor editor;
    final CacheRequest cacheRequest;
    final BufferedSource upstream;

    CacheWritingSource(DiskLruCache.Editor editor,
                       BufferedSource upstream,
                       CacheRequest cacheRequest,
                       BufferedSink cacheSink) {
        this.editor = editor;
        this.upstream = upstream;
        this.cacheRequest = cacheRequest;
        this.cacheSink = cacheSink;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead;
        try {
            bytesRead = this.upstream.read(sink, byteCount);
        } catch (IOException e) {
            if (!this.closed) {
                this.closed = true;
                this.cacheRequest.abort();
            }
            throw e;
        }
        if (bytesRead == -1) {
            if (!this.closed) {
                this.closed = true;
                this.cacheSink.close();
            }
            return -1;
        }
        // The bytes just read sit at the tail of sink, so the offset sink.size() - bytesRead
        // selects only them. For example, if sink holds 100 bytes after reading 30, copying starts
        // at offset 70.
        sink.copyTo(this.cacheSink.buffer(), sink.size() - bytesRead, bytesRead);
        this.cacheSink.emitCompleteSegments();
        return bytesRead;
    }

    @Override
    public Timeout timeout() {
        return this.upstream.timeout();
    }

    @Override
    public void close() throws IOException {
        // Close first tries to drain the rest within 100 ms through read, which closes the cache
        // sink at the end. The entry is aborted only if that drain fails.
        if (!(this.closed || Util.discard(this, 100, TimeUnit.MILLISECONDS))) {
            this.closed = true;
            this.cacheRequest.abort();
        }
        this.upstream.close();
    }
}

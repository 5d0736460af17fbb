/*
 * Serves byte ranges of a local file: writeTo seeks to the offset, reads up to length bytes into a
 * new buffer and copies what was read to the stream, reusing one file handle until close resets
 * it.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * The {@link ProxyCache} of a media file already on the device: serves its bytes straight from
 * the file, which is opened on the first read.
 */
class FileProxyCache extends ProxyCache {
    private RandomAccessFile file;

    FileProxyCache(String path, CacheNameGenerator nameGenerator, CacheConfig config) {
        super(path);
    }

    @Override
    protected synchronized int writeTo(OutputStream out, int offset, int length) throws IOException {
        RandomAccessFile source = open();
        byte[] buffer = new byte[length];
        source.seek(offset);
        // read may return fewer than length bytes, or -1 at the end of the file, in which case
        // nothing is written and -1 is returned to the caller.
        int read = source.read(buffer, 0, length);
        if (read > 0) {
            out.write(buffer, 0, read);
        }
        return read;
    }

    @Override
    public synchronized void close() {
        if (file != null) {
            try {
                file.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            file = null;
        }
    }

    private RandomAccessFile open() throws IOException {
        if (file == null) {
            file = new RandomAccessFile(path, "r");
        }
        return file;
    }
}

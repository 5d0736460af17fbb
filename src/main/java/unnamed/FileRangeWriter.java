/*
 * Streams a byte range of a file to an output stream in 8 KB chunks. The opening bytes go through
 * one write hook and the rest through another, and each write is flushed.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class FileRangeWriter extends ProxyCache {

    public FileRangeWriter(String path) {
        super(path);
    }

    @Override
    protected int writeTo(OutputStream out, int offset, int length) throws IOException {
        int written = 0;
        // Counts bytes sent so far, which decides whether a chunk still feeds writePrefix.
        int stage = 0;
        RandomAccessFile file = null;
        try {
            file = new RandomAccessFile(path, "r");
            file.seek(offset);
            byte[] buffer = new byte[8 * 1024];
            long remain = length;
            while (remain > 0) {
                // Each read is capped at the smaller of the buffer size and the bytes still
                // wanted. Short reads are fine because remain tracks progress.
                int len = file.read(buffer, 0, (int) Math.min(remain, buffer.length));
                // Reaching end of file early stops the copy, so the returned count can be less
                // than length.
                if (len < 0) {
                    break;
                }
                written += len;
                if (stage < 99) {
                    // For example, a first 8192-byte read at stage 0 sends 100 bytes to
                    // writePrefix and 8092 to writeRest. Later reads skip the prefix path.
                    int left = 100 - stage;
                    int size = Math.min(left, len);
                    writePrefix(out, buffer, 0, size);
                    writeRest(out, buffer, size, len - size);
                } else {
                    writeRest(out, buffer, 0, len);
                }
                remain -= len;
                stage += len;
            }
        } finally {
            // Runs even when a write throws, so the file is always closed.
            okhttp3.internal.Util.closeQuietly(file);
        }

        return written;
    }

    @Override
    public void close() {

    }

    protected void writePrefix(OutputStream out, byte[] buffer, int offset, int length) throws IOException {
        out.write(buffer, offset, length);
        out.flush();
    }

    protected void writeRest(OutputStream out, byte[] buffer, int offset, int length) throws IOException {
        out.write(buffer, offset, length);
        out.flush();
    }
}

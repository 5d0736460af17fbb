/*
 * Streams the bytes of one element of a QueueFile. Positions are wrapped by the queue file, so a
 * read may cross the file's end and continue at its start. Position and remaining advance
 * together, and reads stop once the element's length has been consumed.
 */
package io.fabric.sdk.android.services.common;

import java.io.IOException;
import java.io.InputStream;

final class QueueFileInputStream extends InputStream {
    private int position;
    private int remaining;
    final QueueFile queueFile;

    QueueFileInputStream(QueueFile queueFile, QueueFileElement entry) {
        this.queueFile = queueFile;
        // Reading begins 4 bytes past the element's recorded position.
        this.position = queueFile.wrapPosition(entry.position + 4);
        this.remaining = entry.length;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        QueueFile.nonNull(buffer, "buffer");
        if ((offset | count) < 0 || count > buffer.length - offset) {
            throw new ArrayIndexOutOfBoundsException();
        }
        int i = this.remaining;
        if (i <= 0) {
            return -1;
        }
        // Example: with 10 bytes left and 16 requested, the call reads 10, and after that reads
        // return -1.
        if (count > i) {
            count = i;
        }
        this.queueFile.read(this.position, buffer, offset, count);
        this.position = this.queueFile.wrapPosition(this.position + count);
        this.remaining -= count;
        return count;
    }

    @Override
    public int read() throws IOException {
        if (this.remaining == 0) {
            return -1;
        }
        this.queueFile.file.seek(this.position);
        int b = this.queueFile.file.read();
        this.position = this.queueFile.wrapPosition(this.position + 1);
        this.remaining--;
        return b;
    }
}

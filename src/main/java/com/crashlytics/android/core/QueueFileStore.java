/*
 * A text log with lines stored UTF-8 encoded, each followed by a newline, as entries of a
 * size-capped QueueFile. Writes evict the oldest entries until the new one fits or the queue is
 * empty. Reads walk every entry into one byte array.
 */
package com.crashlytics.android.core;

import io.fabric.sdk.android.services.common.QueueFile;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/**
 * The kit's log: lines kept in a QueueFile of maxSize bytes; the oldest lines are dropped to make
 * room for new ones.
 */
class QueueFileStore
{
    private final QueueFile queueFile;
    
    QueueFileStore(final File file, final int maxSize) throws IOException {
        this.queueFile = new QueueFile(file, maxSize);
    }
    
    void writeToLog(final String line) throws IOException {
        final byte[] data = (line + "\n").getBytes("UTF-8");
        // The loop stops when the queue is empty, so a line that cannot fit even then is still
        // passed to add.
        while (!this.queueFile.isEmpty() && !this.queueFile.hasSpaceFor(data.length)) {
            this.queueFile.remove();
        }
        this.queueFile.add(data);
    }
    
    byte[] getLogAsBytes() throws IOException {
        final byte[] bytes = new byte[this.queueFile.usedBytes()];
        // A one-element array, so the visitor passed to forEach can advance the offset shared with
        // this method.
        final int[] offset = { 0 };
        this.queueFile.forEach(new ByteArrayStreamWriter(this, bytes, offset));
        // The result is cut to offset[0], the number of bytes the visitor actually wrote.
        return Arrays.copyOf(bytes, offset[0]);
    }
}

/*
 * Copies each element read from a queue into one shared byte array, one after another. A one-slot
 * int array serves as the running write position, so the caller sees how far the reads have
 * reached.
 */
package com.crashlytics.android.core;

import io.fabric.sdk.android.services.common.ElementReader;

import java.io.IOException;
import java.io.InputStream;

class ByteArrayStreamWriter implements ElementReader
{
    final QueueFileStore owner;
    final byte[] bytes;
    final int[] offset;
    
    ByteArrayStreamWriter(final QueueFileStore owner, final byte[] bytes, final int[] offset) {
        this.owner = owner;
        this.bytes = bytes;
        this.offset = offset;
    }
    
    @Override
    public void read(final InputStream inputStream, final int length) throws IOException {
        // The bytes are read in at the current position, the position moves on by length, and the
        // stream is closed whether or not the read succeeds.
        try {
            inputStream.read(this.bytes, this.offset[0], length);
            this.offset[0] += length;
        }
        finally {
            inputStream.close();
        }
    }
}

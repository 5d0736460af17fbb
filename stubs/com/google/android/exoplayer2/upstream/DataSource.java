package com.google.android.exoplayer2.upstream;

import java.io.IOException;

/**
 * Stand-in for ExoPlayer's DataSource (ExoPlayer is not served): a source of bytes read in order.
 */
public interface DataSource {

    /** Reads up to readLength bytes; returns how many were read, or -1 at the end of the data. */
    int read(byte[] buffer, int offset, int readLength) throws IOException;
}

/*
 * A pending seek to byte 1000 is returned by readPosition as -1002, and callers recover the
 * position as -value - 2; getSeekPosition starts seeks and getSeekMap gives the map.
 */
package unnamed;

import java.io.IOException;

/**
 * Supplies the seek map of a stream whose index is read while the stream is read, and the byte
 * position of a pending seek.
 */
interface SeekMapSource {

    /**
     * Returns the position to continue reading at for a pending seek, encoded as -(position + 2),
     * or -1 when no seek is pending.
     */
    long readPosition(ExtractorInput input) throws IOException, InterruptedException;

    /** Starts a seek to timeUs; returns the time in the stream's own time base. */
    long getSeekPosition(long timeUs);

    SeekMap getSeekMap();
}
